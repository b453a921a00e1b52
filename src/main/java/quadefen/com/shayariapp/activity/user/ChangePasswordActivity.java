/*
 * Lets a signed-in user change their password. onCreate inflates the layout, sets up the toolbar
 * and, when both a stored user id and a stored temporary password exist, puts that temporary
 * password into the current-password field and hides the field. A tap on the submit button copies
 * the three fields into the shared string fields, validateInputs checks them in a fixed order, and
 * submitChangePassword sends the asynchronous request only if every check passes. The progress
 * dialog shown before the request is dismissed in both the response and the failure callback.
 */
package quadefen.com.shayariapp.activity.user;

import static quadefen.com.shayariapp.utils.Constants.TMP_PASSWORD;
import static quadefen.com.shayariapp.utils.Constants.TOKEN;
import static quadefen.com.shayariapp.utils.Constants.USER_ID;
import static quadefen.com.shayariapp.utils.Constants.secretKey;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.ui.binding.FabLayoutBinding;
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

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Simple class name of context, passed as the tag argument to every snackbar and toast helper
     * in this class.
     */
    String tag = context.getClass().getSimpleName();
    FabLayoutBinding binding;

    /**
     * oldPassword starts as null, unlike the other two; onClick assigns all three before
     * validateInputs reads them, so validation must run only after onClick.
     */
    String oldPassword, newPassword = "", confirmPassword = "";

    // BEGIN_INCLUDE(onCreate)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View Binding
        binding = FabLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Toolbar Setup
        AppUtils.setupToolbar(context, getResources().getString(R.string.change_password), true, true);

        // Both preferences must be non-empty. The hidden field still holds the text, so onClick
        // reads the temporary password as oldPassword and the user only types the new and confirm
        // values.
        if (!Objects.equals(prefs.getString(USER_ID, ""), "") && !Objects.equals(prefs.getString(TMP_PASSWORD, ""), "")) {
            binding.content.etCurrentPassword.setText(prefs.getString(TMP_PASSWORD, ""));
            binding.content.etCurrentPassword.setVisibility(View.GONE);
        }
        setClickListeners();

    }

    // END_INCLUDE(onCreate)
    // BEGIN_INCLUDE(setClickListeners)
    private void setClickListeners() {
        binding.fabSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only fabSubmit is given this listener, but the id check keeps other views from
        // triggering a submit.
        if (view.getId() == binding.fabSubmit.getId()) {
            oldPassword = binding.content.etCurrentPassword.getText().toString();
            newPassword = binding.content.etNewPassword.getText().toString();
            confirmPassword = binding.content.etConfirmPassword.getText().toString();
            if (validateInputs()) {
                submitChangePassword();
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
        // The home (up arrow) item behaves like Back; every other item goes to the base class.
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
        // Checks stop at the first failure, so one error shows per tap. The network check comes
        // first, so no field errors appear while offline. Example: an empty current password sets
        // its error and returns false before the new password is looked at.
        if (!AppHelper.isNetworkAvailable(context)) {
            // The last argument is the line number of the stack frame two levels up the current
            // thread's stack, passed to the helper for logging.
            new SnackbarHelper(context, tag, binding.mainLayout, context.getResources().getString(R.string.MessageConnection), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            return false;
        } else if (oldPassword.equals("")) {
            binding.content.etCurrentPassword.setError(getResources().getString(R.string.please_enter_current_password));
            return false;
        } else if (!AppUtils.isValidPassword(oldPassword)) {
            binding.content.etCurrentPassword.setError(getResources().getString(R.string.please_enter_valid_password));
            return false;
        } else if (newPassword.equals("")) {
            binding.content.etNewPassword.setError(getResources().getString(R.string.please_enter_new_password));
            return false;
        } else if (!AppUtils.isValidPassword(newPassword)) {
            binding.content.etNewPassword.setError(getResources().getString(R.string.please_enter_valid_password));
            return false;
        } else if (confirmPassword.equals("")) {
            binding.content.etConfirmPassword.setError(getResources().getString(R.string.invalid_cPassword));
            return false;
        } else if (!newPassword.equals(confirmPassword)) {
            binding.content.etConfirmPassword.setError(getResources().getString(R.string.password_not_match));
            return false;
        }
        return true;
    }

    public void submitChangePassword() {
        dialog.show();
        // The confirm value is not sent; it is only checked locally. The user id and token come
        // from prefs and default to "" when absent.
        Call<ResponseModel> call = ApiClient.createApiService().changePassword(prefs.getString(USER_ID, ""), oldPassword, newPassword, secretKey, prefs.getString(TOKEN, ""));
        // enqueue returns at once; Retrofit runs the callbacks later, on the main thread on
        // Android.
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel> call, @NonNull Response<ResponseModel> response) {
                try {
                    // Retrofit's body() is null for a non-2xx response, which leads to the
                    // snackbar that shows response.message().
                    ResponseModel responseModel = response.body();
                    if (responseModel != null) {
                        AppHelper.handleStatus(context, responseModel.getStatus());
                        DebugLog.showToastWithLog(context, tag, responseModel.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        new SnackbarHelper(context, tag, binding.mainLayout, getResources().getString(R.string.MessageSomethingWrong), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the status or toast helpers are reported here, so
                    // control still reaches the dismiss below.
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                // Called when no HTTP response arrived. This snackbar is anchored to
                // contentLayout, not mainLayout.
                new SnackbarHelper(context, tag, binding.content.contentLayout, getResources().getString(R.string.MessageConnectionFailed), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

}
