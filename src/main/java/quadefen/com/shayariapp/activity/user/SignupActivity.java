/*
 * Runs the registration screen: it collects name, email, mobile, a password with confirmation and
 * an optional camera photo, validates them and posts a registration request. Tapping the profile
 * image or the floating button asks for camera permission; once granted, the crop contract is
 * launched and onImageCropped shows the bitmap and stores its JPEG Base64 form in imageBase64,
 * which signUpUser later sends. Text fields are copied into member fields only when the sign-up
 * click arrives, so validateInputs and signUpUser see the same snapshot. Each password field has
 * its own visibility flag. The toolbar's home item goes through a back dispatcher whose fallback
 * finishes the activity.
 */
package quadefen.com.shayariapp.activity.user;

import app.ui.binding.FloatingActionBinding;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.canhub.cropper.CropImageView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.BaseActivity;
import quadefen.com.shayariapp.model.ResponseModel;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.SnackbarHelper;

public class SignupActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    String tag = context.getClass().getSimpleName();
    private FloatingActionBinding binding;
    String name = "";
    String email = "";
    String mobile = "";
    String password = "";
    String confirmPassword = "";
    /**
     * Stays empty until a crop succeeds, so a registration without a photo sends an empty string
     * as the image.
     */
    String imageBase64 = "";
    boolean passwordVisible = false;
    /**
     * Separate from passwordVisible so each password field toggles independently of the other.
     */
    boolean confirmPasswordVisible = false;
    Uri imageUri = null;
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * starts, as the Activity Result API requires; every crop result is delivered to
     * onImageCropped.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cameraLauncher = registerForActivityResult(new CropImageContract(), this::onImageCropped);
    /**
     * No callbacks are ever added to this dispatcher, so its onBackPressed always runs the
     * fallback, finishing the activity.
     */
    OnBackPressedDispatcher backPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FloatingActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.setupToolbar(context, getResources().getString(R.string.actvy_title_signup), true, true);
        setupListeners();
    }

    private void setupListeners() {
        binding.content.profileImage.setOnClickListener(this);
        binding.floatingButton.setOnClickListener(this);
        binding.content.passwordInput.setOnTouchListener(this);
        binding.content.confirmPasswordInput.setOnTouchListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar's up arrow closes the screen through the dispatcher's finish fallback.
            backPressedDispatcher.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.floatingButton || view.getId() == binding.content.profileImage.getId()) {
            // The request code 1 must match the check in onRequestPermissionsResult, or the grant
            // would never launch the cropper.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
        } else if (view.getId() == R.id.signUpButton) {
            name = binding.content.nameInput.getText().toString();
            email = binding.content.emailInput.getText().toString();
            mobile = binding.content.mobileInput.getText().toString();
            password = binding.content.passwordInput.getText().toString();
            confirmPassword = binding.content.confirmPasswordInput.getText().toString();
            if (validateInputs()) {
                signUpUser();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The crop screen is launched only when the first entry is CAMERA and it was granted;
            // a denial, or empty arrays from an interrupted request, shows the permission-denied
            // toast instead.
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(android.Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageContractOptions cameraIntentInput = AppHelper.createSquareCropOptions();
                cameraLauncher.launch(cameraIntentInput);
            } else {
                DebugLog.showToastWithLog(context, tag, context.getString(R.string.permission_denied), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A tap on the end drawable toggles the visibility of that password field
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == binding.content.passwordInput.getId()) {
                // Same end-icon hit test as on the sign-in screen: index 2 is the end drawable,
                // and an x within its width from the right edge toggles.
                if (event.getX() >= (binding.content.passwordInput.getWidth() - binding.content.passwordInput.getCompoundDrawables()[2].getBounds().width())) {
                    if (passwordVisible) {
                        binding.content.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        binding.content.passwordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_password, 0, R.drawable.ic_password_show, 0);
                        passwordVisible = false;
                    } else {
                        binding.content.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        binding.content.passwordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_password, 0, R.drawable.ic_password_hide, 0);
                        passwordVisible = true;
                    }
                    // Consuming the tap on the icon keeps the cursor from moving; all other
                    // touches fall through to the false return and normal handling.
                    return true;
                }
            } else if (v.getId() == binding.content.confirmPasswordInput.getId()) {
                // The confirm field runs the same test but uses its own width, drawable and flag.
                if (event.getX() >= (binding.content.confirmPasswordInput.getWidth() - binding.content.confirmPasswordInput.getCompoundDrawables()[2].getBounds().width())) {
                    if (confirmPasswordVisible) {
                        binding.content.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        binding.content.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_password, 0, R.drawable.ic_password_show, 0);
                        confirmPasswordVisible = false;
                    } else {
                        binding.content.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        binding.content.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_password, 0, R.drawable.ic_password_hide, 0);
                        confirmPasswordVisible = true;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks run in order (network, name, email present and valid, mobile present and valid,
     * password present, confirmation present, password rule, match) and stop at the first failure.
     * Example: password abc with an empty confirmation shows the confirmation-required error, not
     * the password rule error.
     */
    public boolean validateInputs() {
        if (!AppHelper.isNetworkAvailable(context)) {
            new SnackbarHelper(context, tag, binding.content.container, context.getResources().getString(R.string.internetconnectivitymessage), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            return false;
        }

        if (name.equals("")) {
            binding.content.nameInput.setError(getResources().getString(R.string.nameIsRequired));
            return false;
        }
        if (email.equals("")) {
            binding.content.emailInput.setError(getResources().getString(R.string.emailIDIsRequired));
            return false;
        }
        if (!AppUtils.isValidEmail(email)) {
            binding.content.emailInput.setError(getResources().getString(R.string.pleaseEnterValidEmailID));
            return false;
        }

        if (mobile.equals("")) {
            binding.content.mobileInput.setError(getResources().getString(R.string.mobileNumberIsRequired));
            return false;
        }

        if (!AppUtils.isValidPhone(mobile)) {
            binding.content.mobileInput.setError(getResources().getString(R.string.pleaseEnterValidMobileNumber));
            return false;
        }
        if (password.equals("")) {
            binding.content.passwordInput.setError(getResources().getString(R.string.passwordIsRequired));
            return false;
        }
        if (confirmPassword.equals("")) {
            binding.content.confirmPasswordInput.setError(getResources().getString(R.string.confirmPasswordRequired));
            return false;
        }
        if (!AppUtils.isValidPassword(password)) {
            binding.content.passwordInput.setError(getResources().getString(R.string.passwordMinimumRequired));
            return false;
        }
        // Equality is checked last, so the mismatch message appears only once both fields are
        // filled and the password passes its rule.
        if (!password.equals(confirmPassword)) {
            binding.content.confirmPasswordInput.setError(getResources().getString(R.string.passwordNotMatched));
            return false;
        }
        return true;
    }

    public void signUpUser() {
        dialog.show();
        // Sends imageBase64 as it stands, either the last cropped photo or the empty default.
        Call<ResponseModel> call = ApiClient.createApiService().register(name, imageBase64, mobile, password, email, "1", Constants.secretKey);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel> call, @NonNull Response<ResponseModel> response) {
                try {
                    ResponseModel signupResponse = response.body();
                    if (signupResponse != null) {
                        // Only the side effects of handleStatus are used here; unlike sign-in, no
                        // session is saved after registering.
                        AppHelper.handleStatus(context, signupResponse.getStatus());
                        DebugLog.showToastWithLog(context, tag, signupResponse.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        new SnackbarHelper(context, tag, binding.content.container, getResources().getString(R.string.apiResponseFailure), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    }

                } catch (Exception e) {
                    DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                // Placed after the try/catch so the progress dialog closes even when handling the
                // body throws.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                // Reached on network errors or when the response cannot be converted.
                new SnackbarHelper(context, tag, binding.content.container, getResources().getString(R.string.apiResponseFailure), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                dialog.dismiss();
            }
        });
    }

    public void onImageCropped(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            DebugLog.log(tag, "CroppedUrlFinal -->> " + result.getUriContent(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            // The URI is stored before decoding, so after an IOException it points to the new crop
            // while the preview and imageBase64 still hold the previous photo.
            imageUri = result.getUriContent();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                binding.content.profileImage.setImageBitmap(bitmap);
                // Encoding as JPEG at quality 100 keeps the image at full quality; the resulting
                // string is what the registration request uploads.
                imageBase64 = AppHelper.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 100);
            } catch (IOException e) {
                DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else {
            // On a failed crop the previous preview and imageBase64 are left unchanged, and the
            // error is written to the log after the toast.
            DebugLog.showToastWithLog(context, tag, getResources().getString(R.string.image_error_message), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            DebugLog.log(tag, "Error -->> " + result.getError(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
