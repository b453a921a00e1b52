// Stand-in for Google Sign-In's GoogleSignInClient: opens the sign-in screen (SignInHubActivity)
// and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Only the e-mail choice reaches the screen; the real sign-in intent carries all the options.
     */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.emailRequested);
    }

    public Task<Void> signOut() {
        // No account is kept between sign-ins, so there is nothing to clear.
        return Tasks.forResult(null);
    }
}
