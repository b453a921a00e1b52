// Stand-in for the colour picker library's OnColorSelectedListener: a colour was picked in the dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
