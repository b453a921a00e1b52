// Stand-in for Google Sign-In's GoogleSignInOptions: what the sign-in asks for (here: whether the
// account's e-mail is handed back).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /**
     * The real DEFAULT_SIGN_IN also asks for the id and basic profile; here only the e-mail flag
     * exists.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    public static final class Builder {

        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            emailRequested = options.emailRequested;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}
