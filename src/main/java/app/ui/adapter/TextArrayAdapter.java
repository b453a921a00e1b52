/*
 * Spinner adapter that shows a string array, one string per row, with the same row builder used
 * for the closed spinner and its drop-down list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TextArrayAdapter extends ArrayAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final int layoutResourceId;
    private final String[] dataStrings;

    public TextArrayAdapter(Context context, int layoutResourceId, String[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResourceId = layoutResourceId;
        this.dataStrings = data;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * A new row is inflated on every call and convertView is ignored; the layout must contain a
     * TextView with id android.R.id.text1, or setText throws a NullPointerException.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(layoutResourceId, parent, false);

        TextView label = row.findViewById(android.R.id.text1);
        label.setText(dataStrings[position]);

        return row;
    }


}
