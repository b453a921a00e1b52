/*
 * Writes a status flag to the app database off the UI thread, optionally showing a loading dialog
 * meanwhile, then reports the outcome to a callback. The dialog is built in the constructor. When
 * showProgress is set, it is shown in onPreExecute and dismissed in onPostExecute before the
 * callback runs. The callback receives an empty string on success or an error message.
 */
package app.async;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.Objects;

import app.callback.DbUpdateCallback;
import quadefen.com.shayariapp.utils.AppDatabaseProvider;
import quadefen.com.shayariapp.utils.DebugLog;

public class DbUpdateTask extends AsyncTask<String, String, String> {

    private final Context appContext;
    private final DbUpdateCallback callback;
    private final Dialog progressDialog;
    private final boolean updated;
    private boolean showProgress;

    public DbUpdateTask(Context context, DbUpdateCallback callback, boolean showProgress, boolean updated) {
        appContext = context;
        this.callback = callback;
        this.updated = updated;
        this.showProgress = showProgress;
        // Created on the constructor's thread from the given context even when showProgress is
        // false.
        progressDialog = DebugLog.createLoadingDialog(context);
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            AppDatabaseProvider.getInstance(appContext).getDatabase().statusDao().updateStatus(updated);
            DebugLog.log(getClass().getSimpleName(), "in app db status (Updated) -->> " + updated, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return "";
        } catch (Exception e) {
            // An exception whose message is empty is reported as "error".
            return !Objects.equals(e.getMessage(), "") ? e.getMessage() : "error";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (showProgress) {
            progressDialog.dismiss();
        }
        callback.onDbUpdated(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            progressDialog.show();
        }
    }
}
