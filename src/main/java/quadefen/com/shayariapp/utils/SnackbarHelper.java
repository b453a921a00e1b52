/*
 * Wraps one message for display on a Snackbar found from anchor. show displays it as a long
 * Snackbar, and showOpenImageSnackbar also adds an Open action that builds a content Uri for a
 * file and starts a viewer for it. Both methods log after showing: the message, plus detail when
 * it is non-empty, under the caller's tag and line. The constructor only stores its arguments,
 * turning a null message into the empty string, so Snackbar.make and the log line never receive a
 * null message.
 */
package quadefen.com.shayariapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

/**
 * Shows message on a Snackbar found from anchor. detail is only logged, with the caller's tag and
 * line.
 */
public class SnackbarHelper {

    private final Context context;
    private final String tag;
    private final View anchor;
    private final String message;
    private final String detail;
    private final int line;

    public SnackbarHelper(Context context, String tag, View anchor, String message, String detail, int line) {
        this.context = context;
        this.tag = tag;
        this.anchor = anchor;
        this.message = message == null ? "" : message;
        this.detail = detail;
        this.line = line;
    }

    public void show() {
        Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
        log();
    }

    /**
     * Adds an Open action that views file through this app's FileProvider.
     */
    public void showOpenImageSnackbar(File file, String mimeType) {
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Open", view -> {
            try {
                // The authority is the application's package name plus ".provider". A FileProvider
                // must be declared under that exact authority, and getUriForFile throws when the
                // file lies outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".provider",
                        file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                // Without this flag the receiving app could not read the content Uri it is handed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure, such as a file outside the provider's paths or no activity able to
                // handle the intent, becomes a toast plus a log entry, so the click never crashes.
                DebugLog.showToastWithLog(context, tag, e.getMessage(), false, line);
            }
        });
        snackbar.show();
        log();
    }

    private void log() {
        // The detail part, with its " : " separator, is added only when detail is neither null nor
        // empty.
        DebugLog.log(tag, "Snackbar message -> " + message + (detail == null || detail.isEmpty() ? "" : " : " + detail), line);
    }
}
