/*
 * Runs the sign-in screen and signs the user in either with email and password or through Google,
 * in both cases posting to the app's API and, when the returned status is active, saving the
 * returned user data as the session. onCreate builds the Google client and registers the result
 * launcher before any click can use them; the Google button launches the picker, whose result
 * flows through handleSignInResult into socialLogin. The email and password fields hold the values
 * read at the moment of the sign-in click, which validateInputs checks and loginUser then sends.
 * Each request shows the base class's progress dialog and dismisses it in every callback path.
 * Back presses ask for confirmation, and onResult closes the screen only when the user agrees.
 */
package quadefen.com.shayariapp.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import app.ui.binding.SignInBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.BaseActivity;
import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.model.User.UserDetailResponse;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.DialogHelper;
import quadefen.com.shayariapp.utils.SnackbarHelper;

public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, DialogHelper.ConfirmListener {
    /**
     * Tag passed with every log, toast and snackbar call in this class.
     */
    String tag = context.getClass().getSimpleName();
    private SignInBinding binding;
    /**
     * Copied from the input fields only when the sign-in button is clicked; validateInputs and
     * loginUser read these copies, not the live text.
     */
    String email = "";
    String password = "";
    /**
     * Starts false to match the masked field; only onTouch flips it, together with the icon, so
     * the two stay in step.
     */
    boolean passwordVisible = false;
    /**
     * Built in requestGoogleSignIn during onCreate; the Google button calls getSignInIntent on it,
     * so it must exist before any click arrives.
     */
    GoogleSignInClient googleSignInClient;

    /**
     * Registered in setupListeners during onCreate, because the Activity Result API requires
     * registration before the activity is started; registering inside the click handler would
     * throw.
     */
    ActivityResultLauncher signInLauncher;

    /**
     * getResult(ApiException.class) either returns the account or throws the ApiException carrying
     * the Google status code. On success the account's id, name, email and photo go to socialLogin
     * in Google mode; on failure the message appears in a snackbar and no request is made.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            DebugLog.log(tag, " Google User Id ---> " + account.getId() + " Google User name ---> " + account.getDisplayName() + " Google User Email Id ---> " + account.getEmail() + " google User Image ----> " + account.getPhotoUrl(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Accounts without a picture return a null photo URL, so an empty string is sent in
            // that case and the request never carries null.
            String imageUrl = "";
            if (account.getPhotoUrl() != null){
                imageUrl = account.getPhotoUrl().toString();
            }
            socialLogin(account.getId(), account.getDisplayName(), account.getEmail(), imageUrl, Constants.modeGoogle);
        } catch (ApiException e) {
            DebugLog.log(tag, "signInResult:failed code=" + e.getStatusCode(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            new SnackbarHelper(context, tag, binding.container, e.getMessage(), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
        }
    }

    /**
     * Only configures the client with the default sign-in plus the email scope, which is what
     * makes account.getEmail() return a value later; nothing is shown to the user until the Google
     * button launches the intent.
     */
    private void requestGoogleSignIn() {
        // Initialize Google Sign-In options
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        DebugLog.log(tag, "step 1 : Requesting sign-in", Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated before setupListeners reaches its views, and the Google
        // client must be ready before any click can use it.
        requestGoogleSignIn();
        setupListeners();
    }

    private void setupListeners() {
        signInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK is parsed; any other code, such as a dismissed picker, is
                    // logged and the screen stays as it is.
                    if (result.getResultCode() == RESULT_OK) {
                        handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.getData()));
                    } else {
                        DebugLog.log(tag, "step 2 : result fail " + result.getResultCode(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
        );
        binding.signInButton.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.linkText.setOnClickListener(this);
        binding.googleSignInButton.setOnClickListener(this);
        // Only the password field needs touch handling, for the visibility toggle on its end icon.
        binding.passwordInput.setOnTouchListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.signInButton) {
            email = binding.emailInput.getText().toString();
            password = binding.passwordInput.getText().toString();
            if (validateInputs()) {
                // The keyboard is hidden only once validation has passed, so on an error it stays
                // open over the field showing the error.
                AppHelper.hideKeyboard(context, Objects.requireNonNull(getCurrentFocus()));
                loginUser();
            }
        } else if (view.getId() == R.id.subtitleText) {
            startActivity(new Intent(this, SignupActivity.class));
        } else if (view.getId() == R.id.linkText) {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        } else if (view.getId() == R.id.footerText) {
            // Opens the main screen without a session and stores the skip flag in preferences.
            startActivity(new Intent(this, MainActivity.class));
            prefsEditor.putBoolean(Constants.skipKey, true).apply();
        } else if (view.getId() == R.id.googleSignInButton) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            signInLauncher.launch(signInIntent);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A tap on the end drawable toggles the password visibility
        if (event.getAction() == MotionEvent.ACTION_UP && v.getId() == binding.passwordInput.getId()) {
            // Index 2 of getCompoundDrawables is the end drawable; a tap counts when its x falls
            // within that icon's width from the right edge. Example: a 600 px wide field with a 48
            // px icon toggles for any x of 552 or more.
            if (event.getX() >= (binding.passwordInput.getWidth() - binding.passwordInput.getCompoundDrawables()[2].getBounds().width())) {
                if (passwordVisible) {
                    binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Both branches reset the left icon and swap the end icon, so the icon always
                    // shows the action the next tap will take.
                    binding.passwordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_password, 0, R.drawable.ic_password_show, 0);
                    passwordVisible = false;
                } else {
                    binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.passwordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_password, 0, R.drawable.ic_password_hide, 0);
                    passwordVisible = true;
                }
                // Consuming the event stops the tap on the icon from also moving the cursor; any
                // other touch returns false and the field handles it normally.
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in a fixed order (network, email present, email format, password present,
     * password rule) and stop at the first failure, so only one error is shown at a time. The
     * empty checks come first so a blank field gets the required message rather than the format
     * one.
     */
    public boolean validateInputs() {
        if (!AppHelper.isNetworkAvailable(context)) {
            new SnackbarHelper(context, tag, binding.container, context.getResources().getString(R.string.internetconnectivitymessage), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            return false;
        }

        if (email.equals("")) {
            binding.emailInput.setError(getResources().getString(R.string.emailIDIsRequired));
            return false;
        }
        if (!AppUtils.isValidEmail(email)) {
            binding.emailInput.setError(getResources().getString(R.string.pleaseEnterValidEmailID));
            return false;
        }
        if (password.equals("")) {
            binding.passwordInput.setError(getResources().getString(R.string.passwordIsRequired));
            return false;
        }
        if (!AppUtils.isValidPassword(password)) {
            binding.passwordInput.setError(getResources().getString(R.string.passwordMinimumRequired));
            return false;
        }
        return true;
    }

    public void loginUser() {
        dialog.show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views and the dialog.
        Call<UserDetailResponse> call = ApiClient.createApiService().login(email, password, Constants.secretKey);
        call.enqueue(new Callback<UserDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserDetailResponse> call, @NonNull Response<UserDetailResponse> response) {
                try {
                    UserDetailResponse userDetailResponse = response.body();
                    if (userDetailResponse != null) {
                        // The session is saved only when handleStatus reports the status as
                        // active; the server's message is shown either way.
                        boolean isActive = AppHelper.handleStatus(context, userDetailResponse.getStatus());
                        if (isActive) {
                            AppHelper.saveUserSession(prefsEditor, userDetailResponse.getData());
                            if (userDetailResponse.getStatus() == 4) {
                                prefsEditor.putString(Constants.tmpPasswordKey, binding.passwordInput.getText().toString()).apply();
                            }
                        }
                        DebugLog.showToastWithLog(context, tag, userDetailResponse.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        new SnackbarHelper(context, tag, binding.container, getResources().getString(R.string.apiResponseFailure), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    }

                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                // Placed after the try/catch so the dialog closes even when handling the body
                // throws.
                dialog.dismiss();
            }
            @Override
            public void onFailure(@NonNull Call<UserDetailResponse> call, @NonNull Throwable t) {
                // Reached on network errors or when the response cannot be converted; no session
                // is touched.
                new SnackbarHelper(context, tag, binding.container, getResources().getString(R.string.apiResponseFailure), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the network itself because the Google path never passes through validateInputs. The
     * email is sent in two argument positions, an empty string in another, and mode as its decimal
     * string.
     */
    public void socialLogin(String socialId, String name, String email, String imgUrl, int mode) {
        if (!AppHelper.isNetworkAvailable(context)) {
            new SnackbarHelper(context, tag, binding.container, context.getResources().getString(R.string.internetconnectivitymessage), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            return;
        }
        dialog.show();
        Call<UserDetailResponse> call = ApiClient.createApiService().socialLogin(socialId, name, email, imgUrl, "", email, mode + "", Constants.secretKey);
        call.enqueue(new Callback<UserDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserDetailResponse> call, @NonNull Response<UserDetailResponse> response) {
                try {
                    UserDetailResponse userDetailResponse = response.body();
                    if (userDetailResponse != null) {
                        boolean isActive = AppHelper.handleStatus(context, userDetailResponse.getStatus());
                        // As in loginUser, only an active status saves the session, but the
                        // message here goes to a snackbar instead of a toast.
                        if (isActive) AppHelper.saveUserSession(prefsEditor, userDetailResponse.getData());
                        new SnackbarHelper(context, tag, binding.container, userDetailResponse.getMessage(), null, Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    } else {
                        new SnackbarHelper(context, tag, binding.container, getResources().getString(R.string.apiResponseFailure), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    }

                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<UserDetailResponse> call, @NonNull Throwable t) {
                new SnackbarHelper(context, tag, binding.container, getResources().getString(R.string.apiResponseFailure), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; the user's answer comes
        // back through onResult with this activity as listener.
        DialogHelper.showDialog(context, getResources().getString(R.string.alert), getResources().getString(R.string.do_you_really_want_close_this_app), R.drawable.ic_alert, 0, this);

    }

    @Override
    public void onResult(boolean isOk, int op) {
        // The op code is ignored; only a confirmed answer finishes the activity, and a declined
        // one leaves the screen open.
        if (isOk) {
            finish();
        }
    }
}
