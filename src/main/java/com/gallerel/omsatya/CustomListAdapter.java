/*
 * Shows a string array as list rows: each getView call inflates a new layout_list_adapter row,
 * sets its title to the string at that position and plays a scale-up animation shortened to 200
 * ms. Rows are read from the array reference the adapter keeps.
 */
package com.gallerel.omsatya;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListAdapter extends ArrayAdapter<String> {



    private final Activity context;
    private final String[] shayariName;
    Animation scaleUp;

    public CustomListAdapter(Context context, String[] shayariName) {
        super(context, R.layout.layout_list_adapter, shayariName);
        // The context is cast to Activity to reach its layout inflater, so callers must pass an
        // Activity.
        this.context = (Activity) context;
        this.shayariName = shayariName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View listingView = layoutInflater.inflate(R.layout.layout_list_adapter, null, true);
        TextView titleTextView = listingView.findViewById(R.id.title_type1);
        titleTextView.setText(shayariName[position]);
        scaleUp = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up_fast);
        scaleUp.setDuration(200);
        listingView.startAnimation(scaleUp);


        return listingView;
    }

}
