/*
 * Shows one entry at a time from a category and lets the user page through the entries, copy or
 * share the shown text, or return home. onCreate reads the category index, title and starting
 * position from the launching intent, wires the buttons, then starts a background load. Once the
 * load finishes, addMenuItems fills mItems and shows the entry at count. next and back move count
 * over mItems, wrapping forward past the end but stopping at zero, and both refresh the counter
 * label.
 */
package com.gallerel.omsatya;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class DisplayActivity extends AppCompatActivity {
    String staname;
    int sname,count;
    private AdView mAdView;
    private List<Object> mItems;
    private MyDatabase myDatabase;
    /**
     * textView1 and shayari both resolve to the same R.id.textView1 view.
     */
    TextView textView1,shayari,shayaricount,share1,copy1,next1,home1,back1;
    Animation scaleUp;
    ArrayList<MenuClass> entryArrayList;
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        mItems = new ArrayList<>();
        myDatabase=new MyDatabase(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        textView1=findViewById(R.id.textView1);
        shayari=findViewById(R.id.textView1);
        shayaricount=findViewById(R.id.textView3);
        back1=findViewById(R.id.back1);
        share1=findViewById(R.id.share1);
        copy1=findViewById(R.id.copy1);
        next1=findViewById(R.id.next1);
        home1=findViewById(R.id.home1);
        Intent intent=getIntent();
        // The defaults of 1 apply only when the launcher omits an extra; ListActivity sends the
        // tapped row index as position, and that row becomes the first entry shown.
        sname=intent.getIntExtra("sname",1);
        staname=intent.getStringExtra("statusname");
        count=intent.getIntExtra("position",1);
        getSupportActionBar().setTitle(staname);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        home1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the rendered text, so HTML markup from the stored entry is not copied.
                String text = textView1.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "copied " , Toast.LENGTH_LONG).show();
            }
        });
        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                String text = textView1.getText().toString();

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);

                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        // Started after every listener is set; until onPostExecute runs, next and back return
        // early because mItems is still empty.
        new Task().execute();

    }


    private class Task extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {
            // Queries cat_id sname+1, the same as ListActivity, so one intent index yields the
            // same entry list in both screens; for example, sname 0 reads cat_id 1.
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
            // onPostExecute runs on the main thread, so addMenuItems may update views here.
            addMenuItems();
        }
    }
    public void next(){
        // Until the load has filled the list there is nothing to page through.
        if (mItems.isEmpty()) return;
        // count is zero-based: with 5 entries, count 4 meets 4 >= 4 and wraps to 0, and the wrap
        // sets the text without the slide animation used for a normal step.
        if (count >= entryArrayList.size()-1) {
            // wrap around to the first entry
            count=0;
            textView1.setText(Html.fromHtml(((MenuClass) mItems.get(count)).getName()));
        }
        else{
                count++;
                textView1.setText(Html.fromHtml(((MenuClass) mItems.get(count)).getName()));
                scaleUp = AnimationUtils.loadAnimation(this, R.anim.moveleft);
                textView1.startAnimation(scaleUp);
        }
                // The label shows the zero-based index over the total, so the first of five
                // entries reads 0/5.
                shayaricount.setText(count+"/"+entryArrayList.size());
    }
    public void back(){
        // back stops at the first entry and does not wrap, and waits for the load like next.
        if (mItems.isEmpty()) return;
        // At the first entry count stays 0 and the text is unchanged; only the label is rewritten.
        if (count==0)
        {count = 0;

        }
        else{
            --count;
            textView1.setText(Html.fromHtml(((MenuClass) mItems.get(count)).getName()));
            scaleUp = AnimationUtils.loadAnimation(this, R.anim.moveright);
            textView1.startAnimation(scaleUp);
        }
        shayaricount.setText(count+"/"+entryArrayList.size());
    }

    private void addMenuItems()
    {
        // mItems is appended to only here, and the task runs once from onCreate.
        for(int i=0;i<entryArrayList.size();i++)
        {
            mItems.add(entryArrayList.get(i));
        }

        // Shows the entry at the starting position from the intent, so that position must fall
        // within the loaded list.
        textView1.setText(Html.fromHtml(((MenuClass)mItems.get(count)).getName()));
        shayaricount.setText(count+"/"+entryArrayList.size());

    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shayari_menu, menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();
        if (id==R.id.action_share){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            String text = textView1.getText().toString();
            // The menu share puts a Play Store link built from this app's package name first, then
            // two line breaks, then the shown text.
            String link="Download The App From Below Link:- "+"\n"+"https://play.google.com/store/apps/details?id="+getPackageName();
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, link+"  "+"\n"+"\n"+text);

            startActivity(Intent.createChooser(sendIntent, "Share via"));


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
