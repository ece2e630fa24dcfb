/*
 * Lists every entry of one category and opens DisplayActivity at the tapped entry. onCreate reads
 * the category index and title from the launching intent, sets the click listener and starts a
 * background load of cat_id sname+1. onPostExecute then copies the names into a String array and
 * hands it to CustomListAdapter1. The click listener forwards the same sname and title plus the
 * tapped row index, which DisplayActivity uses as its starting position.
 */
package com.gallerel.omsatya;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends AppCompatActivity {
    private List<Object> mItems;
    private MyDatabase myDatabase;
    String staname;
    int sname,count;
    ListView listView;
    String[] array;
    ArrayList<MenuClass> entryArrayList;

    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        listView=findViewById(R.id.listView);
        mItems=new ArrayList<>();
        myDatabase=new MyDatabase(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        count=1;
        Intent intent=getIntent();
        sname=intent.getIntExtra("sname",1);
        staname=intent.getStringExtra("statusname");
        getSupportActionBar().setTitle(staname);
        new Task().execute();
        // The listener is set before the load finishes; taps can only arrive once the adapter has
        // been set and has rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getApplicationContext(),DisplayActivity.class);
                intent.putExtra("sname",sname);
                intent.putExtra("statusname",staname);
                intent.putExtra("position",i);
                startActivity(intent);
            }
        });

    }

    private class Task extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {
            entryArrayList = myDatabase.getEntries(sname+1);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            addMenuItems();
        }
    }

    private void addMenuItems()
    {
        // array is sized from the loaded list, so each loop index below has a slot; an empty
        // category gives an empty array and an empty list.
        array=new String[entryArrayList.size()];
        for(int i=0;i<entryArrayList.size();i++)
        {
            mItems.add(entryArrayList.get(i));
        }

        for(int i=0;i<entryArrayList.size();i++)
        {
            // Only the names are passed on, and the adapter renders each one as HTML.
            array[i]=((MenuClass)mItems.get(i)).getName();
        }
        CustomListAdapter1 adapter = new
                CustomListAdapter1(this, array);
        listView.setAdapter(adapter);
    }
}
