/*
 * Array adapter that builds each list row from the listview layout, setting its text to
 * text[position] and its image to image[position].
 */
package com.tortera.tips_freefire_battleground;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class listview extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] text;
    private final Integer[] image;


    public listview(Activity context, String[] text, Integer[] image) {
        // The superclass gets text, so the row count is text.length; image must have at least that
        // many entries.
        super(context, R.layout.listview, text);

        this.context = context;
        this.text = text;
        this.image = image;
    }

    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call; the view argument is not reused.
        View rowView=inflater.inflate(R.layout.listview, null,true);

        TextView textView = rowView.findViewById(R.id.text);
        ImageView image = rowView.findViewById(R.id.image);

        textView.setText(text[position]);
        image.setImageResource(this.image[position]);

        return rowView;

    }

}
