/*
 * Opens a database packaged with the app through SQLiteAssetHelper, using a fixed name and version
 * 1, and reads entry names by category id. getEntries queries the status table, wraps each
 * returned name in a MenuClass and returns the list to the caller.
 */
package com.gallerel.omsatya;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class MyDatabase extends SQLiteAssetHelper {
    private static final String DATABASE_NAME="pooja.db";
    private static final int DATABASE_VERSION=1;
    private static final String TABLE="hscategory";
    private static final String ID="cat_id";
    private static final String NAME="name";
    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the names from table "status" whose cat_id equals catId, in cursor order. Returns an
     * empty list when no row matches.
     */
    public ArrayList<MenuClass> getEntries(int catId){

        SQLiteDatabase db=getWritableDatabase();
        // The category id is concatenated into the where clause as an int; cat_id is selected too,
        // but only name is read from each row.
        Cursor c=db.query("status",new String[]{NAME,ID},ID+"="+catId,null,null,null,null);
        ArrayList<MenuClass> menuClassArrayList=new ArrayList<MenuClass>();
        while (c.moveToNext()){
            MenuClass menuClass=new MenuClass();
            menuClass.setName(c.getString(c.getColumnIndex(NAME)));
            menuClassArrayList.add(menuClass);
        }
        c.close();
        return menuClassArrayList;
    }

}
