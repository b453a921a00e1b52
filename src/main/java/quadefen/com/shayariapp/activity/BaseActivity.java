/*
 * Base for the app's screens: its onCreate creates a loading dialog, loads the preferences and one
 * shared editor, turns on edge-to-edge drawing and sets light status bar icons. Subclasses must
 * call super.onCreate before using prefs, prefsEditor or dialog.
 */
package quadefen.com.shayariapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.DebugLog;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set at construction, so subclass field initializers can already read it.
     */
    public Context context = this;
    public String currentText ="";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        dialog = DebugLog.createLoadingDialog(context);
        prefs = AppHelper.getPreferences(context);
        prefsEditor = prefs.edit();
        EdgeToEdge.enable(this);
        Window window = getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }
}
