/*
 * Shows the finished image held in the static Constants.bitmap and lets the user share it or save
 * it from the options menu. The image name arrives as an intent extra and is used only for saving.
 * On API 30 and above, each menu action runs at once. Below that, the action first asks for
 * WRITE_EXTERNAL_STORAGE, using a share kind or 13 as the request code, and
 * onRequestPermissionsResult reruns the same action once the permission is granted.
 */
package quadefen.com.shayariapp.activity.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.Objects;

import app.ui.binding.ProfileHeaderBinding;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.BaseActivity;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;

public class ShareImageActivity extends BaseActivity {

    private ProfileHeaderBinding binding;

    String logTag = context.getClass().getSimpleName();
    /**
     * File name passed from EditImageActivity; it stays null if the extra is missing.
     */
    String imageName;

    private void showImage() {
        // Displays the shared static bitmap as it stands; nothing here loads or checks it.
        binding.iconImage.setImageBitmap(Constants.bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ProfileHeaderBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        if (getIntent().hasExtra("image_name_put_extra")) {
            imageName = Objects.requireNonNull(getIntent().getExtras()).getString("image_name_put_extra");
        }

        AppUtils.setupToolbar(context, getResources().getString(R.string.shayari_image_share), true, false);

        AdManager.loadBanner(context, null);
        showImage();
    }

    // ----------------------------------------------
    // Overridden default Android Functions
    // ----------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.instagram:
                // Each share item follows the same pattern. On Android 11 (API 30) and later it
                // calls shareImage directly. Otherwise it requests storage permission with its
                // kind constant as the request code, so the result handler can reuse that code as
                // the kind.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AppHelper.shareImage(context, Constants.bitmap, Constants.kindFacebook);
                } else {
                    ActivityCompat.requestPermissions(ShareImageActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Constants.kindFacebook);
                }
                return true;
            case R.id.facebook:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AppHelper.shareImage(context, Constants.bitmap, Constants.kindWhatsApp);
                } else {
                    ActivityCompat.requestPermissions(ShareImageActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Constants.kindWhatsApp);
                }
                return true;
            case R.id.gallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AppHelper.shareImage(context, Constants.bitmap, Constants.kindChooser);
                } else {
                    ActivityCompat.requestPermissions(ShareImageActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Constants.kindChooser);
                }
                return true;
            case R.id.download:
                // Download uses request code 13 and is handled separately because it saves instead
                // of sharing. 13 must stay distinct from the three kind constants, or the switch
                // in onRequestPermissionsResult will not compile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AppHelper.saveBitmapToDownloads(context, binding.contentLayout, Constants.bitmap, imageName);
                } else {
                    ActivityCompat.requestPermissions(ShareImageActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            13);
                }
                return true;

        }
        // Items not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // The share kinds are handed straight to shareImage as the kind.
        switch (requestCode) {
            // Three kinds share one branch. A grant reruns shareImage with the request code as the
            // kind, so a grant for kindChooser shares through kindChooser.
            case Constants.kindChooser:
            case Constants.kindWhatsApp:
            case Constants.kindFacebook: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Any exception from sharing becomes a toast instead of crashing the activity.
                    try {
                        AppHelper.shareImage(context, Constants.bitmap, requestCode);
                    } catch (Exception e) {
                        DebugLog.showToastAndReturn(context, logTag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());

                    }
                } else {
                    Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 13: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Saves with the same layout, bitmap and name that the direct API 30 path
                        // uses.
                        AppHelper.saveBitmapToDownloads(context, binding.contentLayout, Constants.bitmap, imageName);
                    } catch (Exception e) {
                        DebugLog.showToastAndReturn(context, logTag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                } else {
                    Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
