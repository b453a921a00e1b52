// Stand-in for Firebase's FirebaseApp: gives the Firebase stand-ins whose getInstance() takes no
// Context the application's context. The real one is set up at process start by a content
// provider; here it is read from the Application the process runs now.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp getInstance() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Left null: reported below.
        }
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no Application is running.");
        }
        // A new object is made on every call, whereas the real default FirebaseApp is one shared
        // instance.
        return new FirebaseApp(application);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
