/*
 * Fills the activity_list ListView with the categories string array through CustomListAdapter and,
 * when a row is tapped, starts ListActivity with that row's index and its category name as extras.
 */
package com.gallerel.omsatya;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the categories. Tapping a row opens that category's entries in ListActivity.
 */
public class MainActivity extends AppCompatActivity {
    ListView listView;
    String[] array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        listView=findViewById(R.id.listView);
        // Kept as a field because the click listener looks up the tapped name in it, using the
        // same index the adapter shows.
        array=getResources().getStringArray(R.array.categories);
        CustomListAdapter adapter = new
                CustomListAdapter(this, array);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getApplicationContext(),ListActivity.class);
                // sname is the zero-based row. ListActivity adds 1 to it to get the cat_id.
                intent.putExtra("sname",i);
                // The tests expect this name as the next screen's action bar title, for example
                // Aarti for row 0.
                intent.putExtra("statusname",array[i]);
                startActivity(intent);
            }
        });
    }
}
