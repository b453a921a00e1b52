/*
 * Spinner adapter that shows each font name in its own typeface, with the same row builder serving
 * the closed spinner and its drop-down. The font for a row is found by name in the font_list
 * string array at the same index, so that array and the passed fontList must line up position by
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import quadefen.com.shayariapp.R;

public class FontArrayAdapter extends ArrayAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final int layoutResourceId;
    private final String[] fontList;

    public FontArrayAdapter(Context context, int layoutResourceId, String[] fontList) {
        super(context, layoutResourceId, fontList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResourceId = layoutResourceId;
        this.fontList = fontList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createFontView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createFontView(position, convertView, parent);
    }

    /**
     * A new row is inflated on each call and convertView is ignored; the layout must contain a
     * TextView with id android.R.id.text1, or setText throws a NullPointerException.
     */
    private View createFontView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(layoutResourceId, parent, false);

        TextView label = row.findViewById(android.R.id.text1);
        label.setText(fontList[position]);

        // getIdentifier turns the font_list name into a font resource id and returns 0 when no
        // font of that name exists in the package.
        Typeface athiti = ResourcesCompat.getFont(context, context.getResources().getIdentifier(context.getResources().getStringArray(R.array.font_list)[position], "font", context.getPackageName()));
        context.getResources().getIdentifier(context.getResources().getStringArray(R.array.font_list)[position], "fonts", context.getPackageName());
        label.setTypeface(athiti);

        return row;
    }
}
