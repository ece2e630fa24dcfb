/*
 * Shows a string array as list rows whose titles are rendered as HTML, each with copy and share
 * buttons bound to that row's string. getView inflates a new layout_list row per call, wires both
 * buttons to the position captured for that row, and plays a scale-up animation shortened to 200
 * ms. Copy puts the text on the system clipboard and shows a toast; share opens a system chooser
 * for a plain-text send intent.
 */
package com.gallerel.omsatya;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class CustomListAdapter1 extends ArrayAdapter<String> {



    private final Activity context;
    private final String[] shayariName;
    Animation scaleUp;

    public CustomListAdapter1(Context context, String[] shayariName) {
        super(context, R.layout.layout_list, shayariName);
        // Cast to Activity because the inflater and startActivity are called on it; passing a
        // non-Activity context fails with a ClassCastException here.
        this.context = (Activity) context;
        this.shayariName = shayariName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View listingView = layoutInflater.inflate(R.layout.layout_list, null, true);
        TextView titleTextView = listingView.findViewById(R.id.title_type1);
        titleTextView.setText(Html.fromHtml(shayariName[position]));
        TextView copy1 = listingView.findViewById(R.id.copy1);
        TextView share1 = listingView.findViewById(R.id.share1);
        copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the raw array string, so any HTML tags in it go to the clipboard
                // unrendered, unlike the title above.
                String text = shayariName[position];
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context.getApplicationContext(), "copied " , Toast.LENGTH_LONG).show();
            }
        });
        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                // Shares the same raw string as copy, not the rendered title text.
                String text = shayariName[position];

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);

                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        scaleUp = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up_fast);
        scaleUp.setDuration(200);
        listingView.startAnimation(scaleUp);


        return listingView;
    }

}
