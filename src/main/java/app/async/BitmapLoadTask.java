/*
 * Downloads an image from a URL off the UI thread and hands it, with an error string, to a
 * callback. doInBackground fills the bitmap and errorMessage fields and returns the message, which
 * stays empty when nothing throws. onPostExecute then runs on the UI thread and passes that
 * message and the bitmap to the callback.
 */
package app.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.listener.BitmapCallback;

public class BitmapLoadTask extends AsyncTask<String, String, String> {

    String errorMessage = "";
    Bitmap bitmap;
    BitmapCallback callback;

    public BitmapLoadTask(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        URL url = null;
        try {
            url = new URL(strings[0]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        // A malformed URL leaves url null, so no connection is tried and the parse error message
        // is returned.
        if (url == null) {
            return errorMessage;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                // Runs after try-with-resources has closed the stream, whether or not decoding
                // threw.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String s) {
        callback.onBitmapLoaded(s, bitmap);
    }
}
