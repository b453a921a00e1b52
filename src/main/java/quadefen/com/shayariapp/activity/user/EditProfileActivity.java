/*
 * Shows and edits the user's profile. onCreate inflates the layout and sets up the toolbar;
 * setClickListeners then wires three buttons and calls populateFields, which fills the fields from
 * prefs. Tapping the profile image asks for camera permission; a grant launches the crop contract,
 * and onCropResult shows the cropped bitmap and stores it as Base64 JPEG in encodedImage. The
 * update button reads and validates the name and mobile fields and then calls submitProfileUpdate.
 * The confirm button opens a dialog whose positive answer calls uploadProfileImage. Both requests
 * send whatever encodedImage holds at that moment: "" until a crop succeeds.
 */
package quadefen.com.shayariapp.activity.user;

import static quadefen.com.shayariapp.utils.Constants.TOKEN;
import static quadefen.com.shayariapp.utils.Constants.USER_EMAIL;
import static quadefen.com.shayariapp.utils.Constants.USER_ID;
import static quadefen.com.shayariapp.utils.Constants.USER_IMAGE;
import static quadefen.com.shayariapp.utils.Constants.USER_MOBILE;
import static quadefen.com.shayariapp.utils.Constants.USER_NAME;
import static quadefen.com.shayariapp.utils.Constants.secretKey;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.canhub.cropper.CropImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Objects;

import app.ui.binding.TwoIncludeBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.BaseActivity;
import quadefen.com.shayariapp.model.ResponseModel;
import quadefen.com.shayariapp.model.User.UserDetailResponse;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.DialogHelper;
import quadefen.com.shayariapp.utils.SnackbarHelper;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener, DialogHelper.ConfirmListener {

    /**
     * Simple class name of context, used as the tag argument for all log, toast and snackbar
     * helpers here.
     */
    String tag = context.getClass().getSimpleName();

    private TwoIncludeBinding binding;

    /**
     * name and email are set only when the update button is tapped. email is filled from the
     * mobile field. encodedImage is written only by onCropResult.
     */
    String name = "", email = "", encodedImage = "";
    Uri imageUri = null;

    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires. Results arrive in onCropResult.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher = registerForActivityResult(new CropImageContract(), this::onCropResult);

    // BEGIN_INCLUDE(onCreate)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View Binding
        binding = TwoIncludeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        // Toolbar Setup
        AppUtils.setupToolbar(context, getResources().getString(R.string.title_editProfile), true, true);
        setClickListeners();
    }
    // END_INCLUDE(onCreate)

    // BEGIN_INCLUDE(onOptionsItemSelected)

    /**
     * Called when an item in the toolbar is pressed.
     *
     * @param item The pressed item.
     * @return True to consume the click here, false to allow it to propagate.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // END_INCLUDE(onOptionsItemSelected)

    // BEGIN_INCLUDE(setClickListeners)
    private void setClickListeners() {
        binding.content.imgProfile.setOnClickListener(this);
        binding.content.btnUpdate.setOnClickListener(this);
        binding.content.btnConfirm.setOnClickListener(this);
        // Called from setClickListeners, so the fields are filled from prefs once per onCreate.
        populateFields();
    }

    private void populateFields() {
        binding.content.etName.setText(prefs.getString(USER_NAME, ""));
        binding.content.etMobile.setText(prefs.getString(USER_MOBILE, ""));
        binding.content.etEmail.setText(prefs.getString(USER_EMAIL, ""));
        // The image loads only when a stored image name exists. The URL is ApiClient.userImageUrl
        // with the stored name appended directly.
        if (!Objects.requireNonNull(prefs.getString(USER_IMAGE, "")).equals(""))
            Picasso.get().load(ApiClient.userImageUrl + prefs.getString(USER_IMAGE, "")).into(binding.content.imgProfile);
    }

    // Called when the confirmation dialog is answered
    @Override
    public void onResult(boolean isPositive, int dialogId) {
        // dialogId is ignored; a negative answer does nothing.
        if (isPositive) {
            uploadProfileImage();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.content.imgProfile.getId()) {
            // Request code 1 is the value onRequestPermissionsResult matches before it launches
            // the cropper.
            ActivityCompat.requestPermissions(EditProfileActivity.this, new String[]{android.Manifest.permission.CAMERA}, 1);
        } else if (view.getId() == binding.content.btnUpdate.getId()) {
            name = binding.content.etName.getText().toString();
            // The mobile field's text goes into email, which validateInputs checks as a phone
            // number and the update request sends.
            email = binding.content.etMobile.getText().toString();
            if (validateInputs()) {
                submitProfileUpdate();
            }
        } else if (view.getId() == binding.content.btnConfirm.getId()) {
            // Dialog id 0 comes back to onResult, which does not inspect it.
            DialogHelper.showDialog(context, getResources().getString(R.string.title_confirm), getResources().getString(R.string.logout_message), R.drawable.ic_notification, 0, EditProfileActivity.this);
        }
    }
    // END_INCLUDE(setClickListeners)

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are only handled by the base class call above.
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, for example after a
            // cancelled request, falls to the failure toast.
            if (grantResults.length > 0 && permissions[0].equals(android.Manifest.permission.CAMERA) && grantResults[0] == 0) {
                CropImageContractOptions cameraInput = AppHelper.createSquareCropOptions();
                cropLauncher.launch(cameraInput);
            } else {
                DebugLog.showToastWithLog(context, tag, context.getString(R.string.toast_fail_permission), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }

    // ------------ START OF CUSTOM METHOD ------------

    public boolean validateInputs() {
        // Checks stop at the first failure, network first. Example: name "A" with mobile "" passes
        // the name check and sets the please-enter-contact error on the mobile field.
        if (!AppHelper.isNetworkAvailable(context)) {
            new SnackbarHelper(context, tag, binding.mainLayout, context.getResources().getString(R.string.MessageConnection), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            return false;
        } else if (name.equals("")) {
            binding.content.etName.setError(getResources().getString(R.string.please_enter_name));
            return false;
        } else if (email.equals("")) {
            binding.content.etMobile.setError(getResources().getString(R.string.please_enter_contact));
            return false;
        } else if (!AppUtils.isValidPhone(email)) {
            binding.content.etMobile.setError(getResources().getString(R.string.please_enter_valid_contact));
            return false;
        }
        return true;
    }

    public void submitProfileUpdate() {
        dialog.show();
        // The arguments are the user id, name, current encodedImage, the mobile text held in
        // email, secretKey and token. An empty encodedImage is sent as "".
        Call<UserDetailResponse> call = ApiClient.createApiService().updateProfile(prefs.getString(USER_ID, ""), name, encodedImage, email, secretKey, prefs.getString(TOKEN, ""));
        call.enqueue(new Callback<UserDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserDetailResponse> call, @NonNull Response<UserDetailResponse> response) {
                try {
                    UserDetailResponse userResponse = response.body();
                    if (userResponse != null) {
                        // The session is saved from the response data only when handleStatus
                        // returns true; the server message is shown either way.
                        if (AppHelper.handleStatus(context, userResponse.getStatus()))
                            AppHelper.saveUserSession(prefsEditor, userResponse.getData());
                        DebugLog.showToastWithLog(context, tag, userResponse.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        new SnackbarHelper(context, tag, binding.mainLayout, getResources().getString(R.string.MessageSomethingWrong), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    }
                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                // Runs after the try/catch, so the dialog closes even when a helper throws.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<UserDetailResponse> call, @NonNull Throwable t) {
                // Called when no HTTP response arrived. This snackbar is anchored to
                // contentLayout.
                new SnackbarHelper(context, tag, binding.content.contentLayout, getResources().getString(R.string.MessageConnectionFailed), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs only after a positive dialog answer. It does not check encodedImage, so without an
     * earlier successful crop it sends "".
     */
    public void uploadProfileImage() {
        dialog.show();
        // The request carries the user id, the cropped photo as encodedImage, secretKey and token.
        Call<ResponseModel> call = ApiClient.createApiService().uploadProfileImage(prefs.getString(USER_ID, ""), encodedImage, secretKey, prefs.getString(TOKEN, ""));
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
                // Closes the progress dialog opened at the start of uploadProfileImage, whatever
                // the branch above did.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                new SnackbarHelper(context, tag, binding.content.contentLayout, getResources().getString(R.string.MessageConnectionFailed), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

    public void onCropResult(CropImageView.CropResult result) {
        // On success, the bitmap is decoded from the content URI, shown, and encoded as JPEG at
        // quality 100. If decoding throws IOException, imageUri is already updated but
        // encodedImage keeps its earlier value.
        if (result.isSuccessful()) {
            DebugLog.log(tag, "CroppedUrlFinal -->> " + result.getUriContent(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            imageUri = result.getUriContent();
            try {
                Bitmap bitmapImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                binding.content.imgProfile.setImageBitmap(bitmapImage);
                encodedImage = AppHelper.bitmapToBase64(bitmapImage, Bitmap.CompressFormat.JPEG, 100);
            } catch (IOException e) {
                DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else {
            // On a failed or cancelled crop, a retry toast is shown and the error is logged;
            // encodedImage and the displayed image stay unchanged.
            DebugLog.showToastWithLog(context, tag, getResources().getString(R.string.retry), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            DebugLog.log(tag, "Error -->> " + result.getError(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

}
