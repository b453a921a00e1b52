/*
 * Single-method listener receiving an error string and a Bitmap together in one call.
 */
package app.listener;

import android.graphics.Bitmap;

/**
 * Result of BitmapLoadTask: an empty message when no exception occurred, plus the decoded bitmap.
 */
public interface BitmapCallback {
    void onBitmapLoaded(String errorMessage, Bitmap bitmap);
}
