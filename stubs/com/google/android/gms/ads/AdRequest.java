// Stand-in for the Google Mobile Ads SDK's AdRequest: a request for one ad (the app sets nothing on it).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
