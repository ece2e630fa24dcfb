/*
 * Holds one entry's text in a mutable name that is null until setName is called.
 */
package com.gallerel.omsatya;

/**
 * One entry read from pooja.db.
 */
public class MenuClass {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
