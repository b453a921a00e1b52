// Stand-in for the colour picker library's wheel view (ColorPickerView): a grid of colour swatches
// (density hues in full, light and dark shades, and density greys from white to black). A tap
// selects a swatch and reports its colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ColorPickerView extends LinearLayout {

    /**
     * The library's WHEEL_TYPE also has CIRCLE; this stub offers only FLOWER.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final WHEEL_TYPE wheelType;
    private final List<View> swatches = new ArrayList<>();
    private final OnColorSelectedListener listener;
    private int selectedColor;

    public ColorPickerView(Context context, WHEEL_TYPE wheelType, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.wheelType = wheelType;
        this.listener = listener;
        this.selectedColor = initialColor;
        setOrientation(VERTICAL);
        int columns = Math.max(2, density);
        float[][] shades = {{1f, 1f}, {0.45f, 1f}, {1f, 0.55f}};
        for (float[] shade : shades) {
            LinearLayout row = addRow();
            for (int i = 0; i < columns; i++) {
                addSwatch(row, Color.HSVToColor(new float[]{360f * i / columns, shade[0], shade[1]}));
            }
        }
        LinearLayout greys = addRow();
        for (int i = 0; i < columns; i++) {
            int value = Math.round(255f * (columns - 1 - i) / (columns - 1));
            addSwatch(greys, Color.rgb(value, value, value));
        }
        showSelection();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addSwatch(LinearLayout row, int color) {
        View swatch = new View(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                setMeasuredDimension(width, width);
            }
        };
        swatch.setTag(color);
        swatch.setContentDescription(String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
        swatch.setOnClickListener(view -> {
            selectedColor = color;
            showSelection();
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
        int margin = dp(2);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(margin, margin, margin, margin);
        row.addView(swatch, params);
        swatches.add(swatch);
    }

    private void showSelection() {
        for (View swatch : swatches) {
            int color = (Integer) swatch.getTag();
            boolean selected = color == selectedColor;
            GradientDrawable drawable = new GradientDrawable();
            // Flower swatches are round.
            drawable.setShape(wheelType == WHEEL_TYPE.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
            drawable.setStroke(selected ? dp(3) : dp(1), selected ? (light ? Color.BLACK : Color.WHITE) : Color.LTGRAY);
            swatch.setBackground(drawable);
            swatch.setSelected(selected);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
