// Stand-in for the colour picker library's OnColorSelectedListener: a colour was picked in the dialog.
package colordialog;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
