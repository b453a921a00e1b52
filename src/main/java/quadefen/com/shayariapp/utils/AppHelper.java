/*
 * Static helpers shared by the app's screens: network checks, saving and sharing images, storing
 * the login session, navigation, cropper and image-filter settings, and Retrofit calls to the
 * backend. The three server calls each check isNetworkAvailable first and run asynchronously. Each
 * sends the server's status code through handleStatus, which may clear the preferences and jump to
 * another screen. Session values, the dialog flag and the order id all live in the one preferences
 * file that getPreferences returns. The navigation helpers cast the given Context to
 * AppCompatActivity and finish it, so any caller that reaches them, directly or through
 * handleStatus, must pass an activity.
 */
package quadefen.com.shayariapp.utils;

import app.async.BitmapLoadTask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callback.AppListCallback;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import dialog.DialogBuilder;
import rating.RatingListener;
import rating.RatingSubmitListener;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.user.ChangePasswordActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.model.App.AppModelResponse;
import quadefen.com.shayariapp.model.ResponseModel;
import quadefen.com.shayariapp.model.User.UserDetailModel;

/**
 * Declared abstract and holding only static members, so it is used through the class name.
 */
public abstract class AppHelper {

    /**
     * Tag for logs and toasts. getTag also returns it so the anonymous callbacks can use the same
     * tag.
     */
    private static final String TAG = "AppHelper";

    /**
     * Returns true in two cases. On API 29 and up, the active network must report a cellular,
     * Wi-Fi or Ethernet transport. Below that, the older NetworkInfo must say it is connected. A
     * null context or a missing service gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For Android Q (API 29) and above
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // With no active network the capabilities come back null, and the method falls
                // through to the final false.
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            } else {
                // For versions below Android Q
                try {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Index 2 of the stack trace is the method that called this one, so the
                        // logged line number points at the call site.
                        DebugLog.log(TAG, "Network is available : true", Thread.currentThread().getStackTrace()[2].getLineNumber());
                        return true;
                    }
                } catch (Exception e) {
                    // A failure in the older API is only logged, and the result falls through to
                    // false.
                    DebugLog.log(TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        }

        DebugLog.log(TAG, "Network is available : FALSE ", Thread.currentThread().getStackTrace()[2].getLineNumber());
        return false;
    }

    /**
     * Formats the current moment in the default locale and time zone as day/month/year, then a
     * 12-hour clock with an AM/PM marker.
     */
    public static String getCurrentTimestamp(Context context) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");

        Date date = new Date();
        return format.format(date);
    }


    /**
     * Writes the bitmap as a full-quality JPEG under
     * Downloads/bestShayariTitle/downloadedImagesFolder. The outcome goes to a snackbar on error
     * or to the saved-image notification on success.
     */
    public static void saveBitmapToDownloads(Context context, View snackBarTopView, Bitmap bitmap, String title) {

        File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + Constants.bestShayariTitle + "/" + Constants.downloadedImagesFolder);
        // nextInt(1, 100000000) draws from 1 to 99,999,999, so a name looks like Shayari4821
        // before .jpeg is added. An equal draw reuses the same path, and FileOutputStream replaces
        // that file's contents.
        String fileName = "Shayari" + ThreadLocalRandom.current().nextInt(1, 100000000);
        boolean success = true;

        // mkdirs builds every missing level. When the folder already exists, success stays true.
        if (!downloadsFolder.exists()) {
            success = downloadsFolder.mkdirs();  // Creates the directory if it doesn't exist
        }

        if (success) {
            // Now create the file
            File photo = new File(downloadsFolder, fileName + ".jpeg");

            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(photo);
                // Quality 100 is the top of the 0 to 100 JPEG scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (Exception e) {
                e.printStackTrace();
                // A file that could not be written gets the error instead of the saved notice.
                new SnackbarHelper(context, TAG, snackBarTopView, context.getResources().getString(R.string.something_went_wrong_), e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                return;
            } finally {
                // The stream is closed on both paths. A close failure is only printed and does not
                // stop the saved notice.
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The saved notice is sent once the file has been written.
            NotificationHelper.notifyImageSaved(context, snackBarTopView, photo);
        } else {
            // If the folder creation failed
            new SnackbarHelper(context, TAG, snackBarTopView, context.getResources().getString(R.string.something_went_wrong_), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
        }
    }


    /**
     * Each value is committed on its own, so every commit writes to disk synchronously on the
     * calling thread. parseInt throws NumberFormatException for a non-numeric account type, and by
     * then the six string values are already stored.
     */
    public static void saveUserSession(SharedPreferences.Editor editor, UserDetailModel userDetail) {

        editor.putString(Constants.userIdKey, userDetail.getUid()).commit();
        editor.putString(Constants.userNameKey, userDetail.getUser_name()).commit();
        editor.putString(Constants.userMobileKey, userDetail.getMobile_no()).commit();
        editor.putString(Constants.userImageKey, userDetail.getUser_image()).commit();
        editor.putString(Constants.userEmailKey, userDetail.getEmail_id()).commit();
        editor.putString(Constants.tokenKey, userDetail.getToken2()).commit();
        editor.putInt(Constants.userTypeKey, Integer.parseInt(userDetail.getUser_account_type())).commit();

        DebugLog.log(TAG, "<-------------- USER LOGIN ---------------> ", Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "user ID " + userDetail.getUid(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "Email ID " + userDetail.getEmail_id(), Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * Loads the image at baseUrl + fileName through BitmapLoadTask. The callback saves it under
     * Downloads/bestShayariTitle, using fileName as the file name. For example, base ".../img/"
     * and "a.jpg" fetch ".../img/a.jpg" and write a.jpg.
     */
    public static void downloadImage(Context context, View rootView, String baseUrl, String fileName) {
        new BitmapLoadTask((errorMessage, bitmap) -> {

            File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + Constants.bestShayariTitle);
            boolean success = true;
            if (!pictureFolder.exists()) {
                // mkdir creates only this last level, so it relies on the Downloads directory
                // already existing.
                success = pictureFolder.mkdir();
            }
            if (success) {
                File photo = new File(pictureFolder, fileName);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(photo);
                    // A null bitmap from a failed load throws here, which sends control to the
                    // catch path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } catch (Exception e) {

                    DebugLog.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    // A failed load or write gets the error instead of the saved notice.
                    DebugLog.showToastWithLog(context, TAG, context.getResources().getString(R.string.something_went_wrong_), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    return;
                } finally {
                    try {
                        if (outputStream != null)
                            outputStream.close();
                    } catch (IOException e) {

                        DebugLog.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
                // Reached only when opening and writing threw nothing; a failed close is logged
                // and still notifies.
                NotificationHelper.notifyImageSaved(context, rootView, photo);
            } else {
                DebugLog.showToastWithLog(context, TAG, context.getResources().getString(R.string.something_went_wrong_), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }).execute(baseUrl + fileName);
    }


    /**
     * Runs only while Constants.items is empty and a network is attached. Offline with no items,
     * appListCallback gets the no-connection message; on transport failure it is never called.
     */
    public static void fetchAppList(Context context, AppListCallback appListCallback) {
        // A one-element array lets the anonymous callback assign the message. It ends as an empty
        // string on success.
        final String[] errorMessage = {""};
        // When items are already loaded, neither branch matches, so nothing is sent and the
        // callback is not invoked.
        if (Constants.items.isEmpty() && isNetworkAvailable(context)) {


            ApiService apiService = ApiClient.createGeneralApiService();

            Call<AppModelResponse> call = apiService.getAppList(
                    Constants.secretKey,
                    context.getPackageName());


            // Retrofit on Android delivers these callbacks on the main thread, so the toasts and
            // any navigation inside handleStatus can run directly.
            call.enqueue(new Callback<AppModelResponse>() {
                @Override
                public void onFailure(Call<AppModelResponse> call, Throwable t) {
                    DebugLog.showToastMessage(context, context.getResources().getString(R.string.something_went_wrong_), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    DebugLog.showToastAndReturn(context, getTag(), "list Apps Activity" + t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }

                @Override
                public void onResponse(@NonNull Call<AppModelResponse> call, @NonNull Response<AppModelResponse> response) {


                    try {
                        AppModelResponse appModelResponse = response.body();
                        if (appModelResponse != null) {

                            // handleStatus may navigate away first. Status 3 clears the
                            // preferences and opens login while returning false, so the message
                            // branch is taken.
                            boolean isValid = handleStatus(context, appModelResponse.getStatus());
                            if (isValid) {
                                // Items are appended to the shared static list. The server is only
                                // called while that list is empty, so one successful load fills it
                                // once.
                                Constants.items.addAll(appModelResponse.getData());
                                // Stores the server's is_dialog flag under dialogShownKey. apply
                                // writes it asynchronously.
                                getPreferences(context).edit().putBoolean(Constants.dialogShownKey, appModelResponse.isIs_dialog()).apply();
                                errorMessage[0] = "";
                            } else {
                                errorMessage[0] = appModelResponse.getMessage();
                            }
                        } else {
                            // A null body, as Retrofit gives for a non-2xx response, reports the
                            // HTTP status message instead.
                            errorMessage[0] = response.message();
                        }
                    } catch (Exception e) {
                        DebugLog.showToastAndReturn(context, getTag(), "list Apps Activity" + e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        errorMessage[0] = (e.getMessage());
                    }
                    // Invoked after every response, where an empty string means success.
                    appListCallback.onAppListLoaded(errorMessage[0]);
                }
            });


        } else if (Constants.items.isEmpty()) {
            appListCallback.onAppListLoaded(context.getResources().getString(R.string.no_connection));
        }

    }

    /**
     * Copies the text to the clipboard, followed by two newlines and the store listing URL built
     * from the app's package name. A toast then confirms the copy.
     */
    public static void copyShareText(Context context, String shareText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", shareText + "\n\n" +
                "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
        clipboard.setPrimaryClip(clip);
        DebugLog.showToastWithLog(context, TAG, context.getResources().getString(R.string.text_copied_), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * Without back, NEW_TASK with CLEAR_TASK empties the task so the password screen becomes its
     * only activity. Either way the caller is cast to AppCompatActivity and finished, which throws
     * ClassCastException for a non-activity context.
     */
    public static void openChangePassword(Context context, boolean withBack) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        if (!withBack)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((AppCompatActivity) context).finish();
    }

    /**
     * Same flag handling and finishing as openChangePassword, but it opens the login screen.
     * handleStatus calls it after clearing the preferences.
     */
    public static void openLogin(Context context, boolean withBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!withBack)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((AppCompatActivity) context).finish();
    }

    /**
     * setFlags replaces any existing flags with SINGLE_TOP, so a main screen already on top is
     * reused instead of stacked again. The caller is finished either way.
     */
    public static void openMain(Context context, boolean withBack) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!withBack)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        ((AppCompatActivity) context).finish();
    }

    /**
     * Submits the purchase fields only when online; offline nothing is sent. The outcome is only
     * logged. On success " Success " is appended, so a message "Saved" logs as "Saved Success ".
     */
    public static void sendInAppPurchase(Context context, String userId, String planId, String paymentId, String token, int amount, String orderId, String senderType, String senderId) {
        final String[] errorMessage = {""};
        if (isNetworkAvailable(context)) {


            ApiService apiService = ApiClient.createApiService();

            Call<ResponseModel> call = apiService.submitPurchase(
                    Constants.secretKey,
                    userId,
                    planId,
                    paymentId,
                    token,
                    amount,
                    orderId, senderType, senderId);

            call.enqueue(new Callback<>() {
                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    DebugLog.showToastMessage(context, context.getResources().getString(R.string.something_went_wrong_), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    DebugLog.showToastAndReturn(context, getTag(), "list Apps Activity" + t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }

                @Override
                public void onResponse(@NonNull Call<ResponseModel> call, @NonNull Response<ResponseModel> response) {


                    try {
                        ResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            // As in fetchAppList, handleStatus may open another screen before the
                            // message is chosen.
                            boolean isValid = handleStatus(context, responseModel.getStatus());
                            if (isValid) {
                                //Payment Success
                                errorMessage[0] = responseModel.getMessage() + " Success ";

                            } else {
                                //Payment Fail
                                errorMessage[0] = responseModel.getMessage();

                            }
                        } else {
                            errorMessage[0] = response.message();
                        }
                    } catch (Exception e) {
                        DebugLog.showToastAndReturn(context, getTag(), "list Apps Activity" + e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        errorMessage[0] = (e.getMessage());

                    }
                    DebugLog.log(getTag(), "Api In App Purchase Response" + errorMessage[0], Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });


        }

    }

    /**
     * Returns a constant false.
     */
    public static boolean isTestMode() {
        return false;
    }

    /**
     * Shows a dialog that cannot be cancelled, with the account-verified message. The rating
     * listener is the builder callback and the submit listener is the dismiss callback.
     */
    public static void showDialog(Context context, RatingListener dialogBuilderCallback, RatingSubmitListener dismissCallback) {
        new DialogBuilder(context, context.getResources().getString(R.string.congratulations_your_account_is_now_verified_for_getting_paid))
                .setCancelable(false)
                .setType(4)
                .setBuilderCallback(dialogBuilderCallback)
                .setDismissCallback(dismissCallback)
                .show(3);
    }

    /**
     * Sends value as the new order status, together with the user id, order id and token read from
     * preferences. Missing keys fall back to empty strings, or to a single space for the order id.
     * Offline nothing is sent. The reply is only logged, after handleStatus, which may navigate.
     */
    public static void reportOrderStatus(Context context, String value) {
        SharedPreferences preferences = getPreferences(context);
        if (isNetworkAvailable(context)) {
            ApiClient.createApiService().updateOrderStatus(
                    preferences.getString(Constants.userIdKey, ""), value, preferences.getString("PrefOrderId", " "), Constants.secretKey, preferences.getString(Constants.tokenKey, "")
            ).enqueue(
                    new Callback<ResponseModel>() {
                        @Override
                        public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                            ResponseModel responseModel = response.body();
                            if (responseModel != null) {
                                handleStatus(context, responseModel.getStatus());
                                DebugLog.log(getTag(), responseModel.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());

                            } else {
                                DebugLog.log(getTag(), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseModel> call, Throwable t) {
                            DebugLog.log(getTag(), "Error --> " + t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    }
            );
        }
    }

    /**
     * Saves the bitmap as new.png in the app cache, replacing the previous file. It then shares it
     * through a content URI, with the store-link text.
     */
    public static void shareImage(Context context, Bitmap bitmapShayari, int kind) {

        try {
            File imagesFolder = new File(context.getCacheDir(), "new.png");

            FileOutputStream outputStream = new FileOutputStream(imagesFolder);
            bitmapShayari.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();


            imagesFolder.setReadable(true, false);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.send_your_shayari) + "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
            // NEW_TASK lets a context that is not an activity start the share target.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".provider". It must match a declared
            // FileProvider whose paths cover the cache directory, or getUriForFile throws into the
            // catch.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    imagesFolder);
            // kindWhatsApp and kindFacebook pin the share to one target app. Any other kind lets the
            // system resolve a handler. A missing target app throws and ends up in the catch
            // below.
            if (kind == Constants.kindWhatsApp) {
                share.setPackage("com.whatsapp");
            } else if (kind == Constants.kindFacebook) {
                share.setPackage("com.facebook.katana");
            }
            share.putExtra(Intent.EXTRA_STREAM, uri);

            // The MIME type matches the PNG written above.
            share.setType("image/png");

            context.startActivity(share);

        } catch (Exception e) {
            DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }


    /**
     * Loads the image at baseUrl and inserts it into the device's MediaStore image collection
     * under the title "Title". It then shares the returned content URI with the store-link text.
     */
    public static void shareTextAndImage(Context context, String baseUrl) {
        new BitmapLoadTask((errorMessage, bitmap) -> {
            // A failed load reports the error and shares nothing.
            if (bitmap == null) {
                DebugLog.showToastWithLog(context, TAG, context.getString(R.string.err_image_load), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.send_your_shayari) + "\n\n" +
                    "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());

            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // insertImage adds a new gallery entry on every share.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null)));
            share.setType("image/png");

            context.startActivity(share);
        }).execute(baseUrl);


    }

    /**
     * Maps server status codes to a continue flag. 1 gives true and 0 gives false. 2 reopens main
     * and gives true. 3 clears every preference, session included, opens login and gives false. 4
     * opens change password and gives true. Any other value gives false. Codes 2 to 4 finish the
     * current activity, so the context must be an AppCompatActivity.
     */
    public static boolean handleStatus(Context context, int status) {
        switch (status) {
            case 1: //SUCCESS
                return true;
            case 0: // FAILURE
                return false;
            case 2: // Open main
                openMain(context, false);
                return true;
            case 3: //Clear Prefs
                getPreferences(context).edit().clear().apply();
                openLogin(context, false);
                return false;
            case 4: //Change Password
                openChangePassword(context, false);
                return true;
        }
        return false;
    }

    /**
     * Returns a new bitmap of the same size and config, drawn through a matrix that scales R, G
     * and B by contrast and then adds brightness. Alpha passes through, and results clamp to 0 to
     * 255. For example, contrast 1.2 with brightness 10 turns 100 into 130 and 220 into 255. The
     * source bitmap is left unchanged.
     */
    public static Bitmap adjustContrast(Bitmap bitmap, float contrast, float brightness) {
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0
        });

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return resultBitmap;
    }

    /**
     * Acts only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission. The context
     * must be an Activity, and the answer arrives in its onRequestPermissionsResult with request
     * code 1.
     */
    public static void requestNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_DENIED) {
                // If permission is not granted, request it
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);
            }
        }
    }

    /**
     * HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
     */
    public static void hideKeyboard(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The crop is fixed at 1:1 and saved as JPEG at quality 60. RESIZE_INSIDE shrinks results
     * larger than 800x800 to fit, so a 2000x2000 crop comes out at 800x800.
     */
    public static CropImageContractOptions createSquareCropOptions() {
        CropImageOptions options = new CropImageOptions();
        options.aspectRatioX = 1;
        options.aspectRatioY = 1;
        options.fixAspectRatio = true;
        options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
        options.outputCompressQuality = 60;
        options.outputRequestWidth = 800;
        options.outputRequestHeight = 800;
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        options.guidelines = CropImageView.Guidelines.ON;
        return new CropImageContractOptions(null, options);
    }

    /**
     * Starts with a 6:4 frame, but fixAspectRatio false lets the user change it. Output fits
     * within 600x400, so a 1200x1200 crop scales to 400x400.
     */
    public static CropImageContractOptions createCropOptions() {
        CropImageOptions options = new CropImageOptions();
        options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
        options.outputCompressQuality = 60;
        options.aspectRatioX = 6;
        options.aspectRatioY = 4;
        options.outputRequestWidth = 600;
        options.outputRequestHeight = 400;
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        options.fixAspectRatio = false;
        options.guidelines = CropImageView.Guidelines.ON;
        return new CropImageContractOptions(null, options);
    }

    /**
     * Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the receiver must
     * accept line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Scales by one tenth: 15 gives about 1.5F and 0 gives 0.
     */
    public static float toScaleFactor(int value) {
        return value * 0.1F;
    }

    /**
     * Package-private, so the anonymous Retrofit callbacks log under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Flags of 0 hide the keyboard however it was shown, unlike hideKeyboard.
     */
    public static void hideKeyboardImmediately(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the same pattern as getCurrentTimestamp. A fresh instance per call avoids sharing a
     * SimpleDateFormat, which is not thread-safe.
     */
    public static SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
    }

    /**
     * This one private file holds the session keys, the dialog flag and the order id, and
     * handleStatus status 3 clears all of it.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constants.prefsFileName, Context.MODE_PRIVATE);
    }
}
