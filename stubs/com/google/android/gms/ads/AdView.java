// Stand-in for the Google Mobile Ads SDK's AdView: a banner. loadAd shows a placeholder labelled
// "Ad" of the banner's size and reports the load to its AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private TextView placeholder;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and nothing is fetched: unlike the real AdView, a load here fails
     * only for a blank unit id, and repeated loads reuse the one placeholder.
     */
    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.trim().isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (placeholder == null) {
                placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.DKGRAY);
                placeholder.setBackgroundColor(Color.LTGRAY);
                addView(placeholder, new LayoutParams(dp(adSize.getWidth()), dp(adSize.getHeight()), Gravity.CENTER));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
