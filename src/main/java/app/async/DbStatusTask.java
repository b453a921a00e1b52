/*
 * Reads a stored status flag from the app database off the UI thread and reports it to a callback.
 * doInBackground fills the isUpdated field and returns an empty string on success or an error
 * message. onPostExecute passes both values to the callback, so isUpdated stays false whenever the
 * query throws.
 */
package app.async;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Objects;

import app.callback.DbStatusCallback;
import quadefen.com.shayariapp.utils.AppDatabaseProvider;
import quadefen.com.shayariapp.utils.DebugLog;

public class DbStatusTask extends AsyncTask<String, String, String> {

    private static final String TAG = "b";
    private final Context appContext;
    private final DbStatusCallback callback;
    boolean isUpdated = false;

    public DbStatusTask(Context context, DbStatusCallback callback) {
        appContext = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            isUpdated = AppDatabaseProvider.getInstance(appContext).getDatabase().statusDao().getStatus().isStatus();
            DebugLog.log(TAG, " in app db status (update query)  " + isUpdated, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return "";
        } catch (Exception e) {
            // An exception whose message is empty is reported as "error".
            return (Objects.equals(e.getMessage(), "")) ? "error" : e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        callback.onDbStatusChecked(s, isUpdated);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
