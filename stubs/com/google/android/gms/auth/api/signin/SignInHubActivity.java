// Stand-in for Google Sign-In's sign-in screen (SignInHubActivity): an e-mail field and a "Sign in"
// button. Sign in returns RESULT_OK with the account as extras (EXTRA_*); Back returns
// RESULT_CANCELED with no account. Declared in the app's manifest.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_ID = "google_account_id";
    public static final String EXTRA_DISPLAY_NAME = "google_account_display_name";
    public static final String EXTRA_EMAIL = "google_account_email";
    public static final String EXTRA_PHOTO_URL = "google_account_photo_url";
    static final String EXTRA_REQUEST_EMAIL = "google_sign_in_request_email";

    public static final int EMAIL_FIELD_ID = 0x00fa0001;
    public static final int SIGN_IN_BUTTON_ID = 0x00fa0002;

    private EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving by Back keeps this result: cancelled, no account.
        setResult(RESULT_CANCELED);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Sign in with Google");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        layout.addView(title);

        emailField = new EditText(this);
        emailField.setId(EMAIL_FIELD_ID);
        emailField.setHint("Email");
        emailField.setSingleLine(true);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button signIn = new Button(this);
        signIn.setId(SIGN_IN_BUTTON_ID);
        signIn.setText("Sign in");
        signIn.setOnClickListener(view -> signIn());
        layout.addView(signIn);

        setContentView(layout);
    }

    private void signIn() {
        String email = emailField.getText().toString().trim();
        int at = email.indexOf('@');
        if (at <= 0 || at == email.length() - 1) {
            emailField.setError("Enter an email address");
            return;
        }
        // The id comes from the lower-cased e-mail, so the same address always gives the same
        // non-negative number, unlike the real account id, which Google assigns.
        String id = String.valueOf(UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        // No photo URL is ever put in, so getPhotoUrl is always null here, and the display name is
        // just the part before the '@'.
        Intent data = new Intent()
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_DISPLAY_NAME, email.substring(0, at));
        if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
            data.putExtra(EXTRA_EMAIL, email);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
