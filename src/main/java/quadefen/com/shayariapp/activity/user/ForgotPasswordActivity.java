/*
 * Requests a password reset for an email address. onCreate inflates the layout, sets up the
 * toolbar and attaches the submit listener. A tap copies the email text into a field,
 * validateInputs checks network, emptiness and format in that order, and only if all pass does
 * submitForgotPassword send the email and secretKey, with no user id or token. The progress dialog
 * shown before the call is dismissed in both the response and the failure callback.
 */
package quadefen.com.shayariapp.activity.user;

import static quadefen.com.shayariapp.utils.Constants.secretKey;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.FabContentBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.BaseActivity;
import quadefen.com.shayariapp.model.ResponseModel;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.SnackbarHelper;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Simple class name of context, used as the tag argument for the snackbar and toast helpers.
     */
    String tag = context.getClass().getSimpleName();
    FabContentBinding binding;

    /**
     * Set only in onClick just before validation, so validateInputs and submitForgotPassword
     * always see the most recent tap's text.
     */
    String email = "";

    // BEGIN_INCLUDE(onCreate)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View Binding
        binding = FabContentBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Toolbar Setup
        AppUtils.setupToolbar(context, getResources().getString(R.string.forgot_password), true, true);
        setClickListeners();
    }

    // END_INCLUDE(onCreate)
    // BEGIN_INCLUDE(setClickListeners)
    private void setClickListeners() {
        binding.fabSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only fabSubmit is given this listener; the id check keeps any other view from
        // submitting.
        if (view.getId() == binding.fabSubmit.getId()) {
            email = binding.content.etEmail.getText().toString();
            if (validateInputs()) {
                submitForgotPassword();
            }
        }
    }
    // END_INCLUDE(setClickListeners)
    // BEGIN_INCLUDE(onOptionsItemSelected)

    /**
     * Called when an item in the toolbar is pressed.
     *
     * @param item The pressed item.
     * @return True to consume the click here, false to allow it to propagate.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home (up arrow) item behaves like Back; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // END_INCLUDE(onOptionsItemSelected)
    // ------------ START OF CUSTOM METHOD ------------

    public boolean validateInputs() {
        // The first failing check sets one error and returns false. Example: "user@" is non-empty,
        // so it reaches isValidEmail, and if that rejects it, the valid-email error is shown.
        if (!AppHelper.isNetworkAvailable(context)) {
            new SnackbarHelper(context, tag, binding.mainLayout, context.getResources().getString(R.string.MessageConnection), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            return false;
        } else if (email.equals("")) {
            binding.content.etEmail.setError(getResources().getString(R.string.please_enter_email));
            return false;
        } else if (!AppUtils.isValidEmail(email)) {
            binding.content.etEmail.setError(getResources().getString(R.string.please_enter_valid_email));
            return false;
        }
        return true;
    }

    public void submitForgotPassword() {
        dialog.show();
        // This request carries only the email and secretKey; nothing is read from prefs, so it
        // works without a stored session.
        Call<ResponseModel> call = ApiClient.createApiService().forgotPassword(email, secretKey);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel> call, @NonNull Response<ResponseModel> response) {
                try {
                    // Retrofit's body() is null for a non-2xx response, which leads to the
                    // snackbar with response.message().
                    ResponseModel responseModel = response.body();
                    if (responseModel != null) {
                        AppHelper.handleStatus(context, responseModel.getStatus());
                        DebugLog.showToastWithLog(context, tag, responseModel.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        new SnackbarHelper(context, tag, binding.mainLayout, getResources().getString(R.string.MessageSomethingWrong), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    }
                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                // Runs after the try/catch, so the dialog closes even if a helper throws.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                // Called when no HTTP response arrived. This snackbar is anchored to
                // contentLayout, unlike the mainLayout used above.
                new SnackbarHelper(context, tag, binding.content.contentLayout, getResources().getString(R.string.MessageConnectionFailed), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

}
