// Stand-in for Firebase Cloud Messaging: getToken() hands out this install's token, made once
// (a random UUID) and kept in the app's SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final String PREFS_NAME = "firebase_messaging";
    private static final String TOKEN_KEY = "token";
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = prefs.getString(TOKEN_KEY, null);
            if (token == null) {
                // The token is a random UUID made locally, unlike the real one, which the
                // messaging servers issue; it lasts until the app's data is cleared.
                token = UUID.randomUUID().toString();
                prefs.edit().putString(TOKEN_KEY, token).apply();
            }
            return Tasks.forResult(token);
        }
    }
}
