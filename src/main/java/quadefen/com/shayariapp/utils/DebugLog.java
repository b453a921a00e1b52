/*
 * Logging and toast helpers. log writes at error level only in test mode and returns its message
 * so calls can be used inline. The toast helpers show a short or long toast and then log the text
 * with the caller's tag and line number. createLoadingDialog builds a transparent, non-cancelable
 * dialog that callers must show and dismiss themselves.
 */
package quadefen.com.shayariapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import java.util.Objects;

import quadefen.com.shayariapp.R;

public abstract class DebugLog {

    public static String logWithContext(Context context, String message, int line) {
        String tag = context.getClass().getSimpleName();
        return log(tag, message, line);
    }


    /**
     * Returns the message whether or not it was logged, so callers get the value back outside test
     * mode too.
     */
    public static String log(String tag, String message, int line) {

        if (AppHelper.isTestMode())
            Log.e(tag, line + " : " + message);
        return message;

    }


    public static void showToastWithLog(Context context, String tag, String message, boolean extraDuration, int line) {
        if (extraDuration)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        DebugLog.log(context.getClass().getSimpleName(), "( " + tag + " : " + line + " ) : Toast message -> " + message, Thread.currentThread().getStackTrace()[2].getLineNumber());

    }

    public static void showToastMessage(Context context, String message, boolean extraDuration, int line) {

        if (extraDuration)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Same as showToastWithLog, but the context's class name takes the place of the tag.
        DebugLog.log(context.getClass().getSimpleName(), "( " + context.getClass().getSimpleName() + " : " + line + " ) : Toast message -> " + message, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    public static Dialog createLoadingDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pagination_load_more_layout);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;

    }

    /**
     * Always uses the long duration and hands the message back for inline use.
     */
    public static String showToastAndReturn(Context context, String tag, String message, int line) {

        showToastWithLog(context, tag, message, true, line);
        return message;
    }

}
