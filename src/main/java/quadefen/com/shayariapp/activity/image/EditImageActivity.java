/*
 * Builds a shayari image editor around binding.canvasView. The canvas holds the text, colour, font
 * index, text style, alpha, brightness, text size and base bitmap, and each control writes one of
 * those fields and then calls invalidate so the canvas redraws. onCreate reads an optional
 * ShayariDetailModel from the intent, wires the listeners, then applies the model; this may start
 * a background image download that returns through onBitmapLoaded. A granted camera permission
 * starts the crop flow, and handleCropResult replaces the base bitmap with the cropped image.
 * Saving captures the canvas and opens ShareImageActivity with a file name.
 */
package quadefen.com.shayariapp.activity.image;

import app.ui.adapter.FontArrayAdapter;
import app.ui.adapter.TextArrayAdapter;

import app.ui.binding.MainScreenBinding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.listener.BitmapCallback;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.canhub.cropper.CropImageView;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import app.async.BitmapLoadTask;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.BaseActivity;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailModel;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;

public class EditImageActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, BitmapCallback, AdapterView.OnItemSelectedListener {

    MainScreenBinding binding;
    /**
     * Tag passed to every DebugLog call in this class.
     */
    String logTag = context.getClass().getSimpleName();

    FontArrayAdapter spinnerAdapter;
    TextArrayAdapter secondSpinnerAdapter;
    /**
     * Content URI of the last successful crop; it stays null until handleCropResult succeeds.
     */
    Uri imageUri = null;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, because
     * the Activity Result API rejects registration after that point; results arrive in
     * handleCropResult.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImageLauncher = registerForActivityResult(new CropImageContract(), this::handleCropResult);
    /**
     * Empty default used when the intent carries no model, so the null checks in applyShayariData
     * see unset fields rather than a null object.
     */
    ShayariDetailModel shayariDetail = new ShayariDetailModel();

    /**
     * Attaches adapters and listeners. onCreate runs it before applyShayariData, so the seek bar
     * progress set there already reaches onProgressChanged.
     */
    private void setupListeners() {

        spinnerAdapter = new FontArrayAdapter(context, R.layout.spinner_layout, getResources().getStringArray(R.array.array_font_style));
        binding.firstSpinner.setAdapter(spinnerAdapter);

        // Both spinners share this activity as listener, and onItemSelected tells them apart by
        // view id.
        binding.firstSpinner.setOnItemSelectedListener(this);
        secondSpinnerAdapter = new TextArrayAdapter(context, R.layout.spinner_layout, getResources().getStringArray(R.array.array_text_style));
        binding.secondSpinner.setAdapter(secondSpinnerAdapter);

        binding.secondSpinner.setOnItemSelectedListener(this);
        // Preselects text style index 2; the listener set just above then copies that index into
        // canvasView.textStyle.
        binding.secondSpinner.setSelection(2);

        // All three seek bars report to onProgressChanged, which maps each one to alpha,
        // brightness or text size.
        binding.firstSeekBar.setOnSeekBarChangeListener(this);
        binding.secondSeekBar.setOnSeekBarChangeListener(this);
        binding.thirdSeekBar.setOnSeekBarChangeListener(this);

        // All five views route to onClick, which switches on the view id.
        binding.circleView.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.thirdImage.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
    }

    /**
     * Copies the model into the canvas in a fixed order: model text first, then the custom-text
     * extra that overrides it, then the background image and the text colour. Fields that are null
     * or empty are skipped and keep the canvas defaults.
     */
    private void applyShayariData() {
        if (shayariDetail.getShayari_txt() != null)
            if (!shayariDetail.getShayari_txt().equals(""))
                binding.canvasView.text = shayariDetail.getShayari_txt();
        // A custom text from the intent wins over the model text and also hides the badge; a
        // missing value becomes an empty string.
        if (getIntent().hasExtra("shayari_text_custom")) {
            binding.canvasView.showBadge = false;
            binding.canvasView.text = Objects.requireNonNull(getIntent().getExtras()).getString("shayari_text_custom", "");
        }

        if (shayariDetail.getImage_name() != null)
            if (!shayariDetail.getImage_name().equals("")) {
                // Alpha is written directly and the first seek bar is moved to match. When the
                // value changes, setProgress also fires onProgressChanged, which writes the same
                // 200 and redraws.
                binding.canvasView.alpha = 200;
                binding.firstSeekBar.setProgress(200);
                // Downloads the background from the base URL plus the model's image name. This
                // activity is the BitmapCallback, so the bitmap comes back through onBitmapLoaded.
                new BitmapLoadTask(EditImageActivity.this)
                        .execute(ApiClient.backgroundImageUrl + shayariDetail.getImage_name(), "default.jpg");
            }

        if (shayariDetail.getText_color() != null)
            if (!shayariDetail.getText_color().equals("")) {
                try {
                    // parseColor accepts forms such as "#FF0000" or "#80FF0000". An unparseable
                    // string throws IllegalArgumentException and leaves the default colour on both
                    // the canvas and the swatch.
                    binding.canvasView.textColor = Color.parseColor(shayariDetail.getText_color());
                    binding.circleView.setCircleColor(Color.parseColor(shayariDetail.getText_color()));
                } catch (NullPointerException | IllegalArgumentException e) {
                    // Index 2 of the current stack trace is the frame above this method, and its
                    // line number goes into the log.
                    DebugLog.showToastAndReturn(context, logTag, e.getMessage(),
                            Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }

    }

    @Override
    public void onBitmapLoaded(@NonNull String s, Bitmap bitmap) {
        // The preview view gets the bitmap in both cases, but only a successful load becomes the
        // canvas base bitmap.
        binding.imageView.setImageBitmap(bitmap);
        if (s.equals("")) {
            binding.canvasView.baseBitmap = bitmap;
            binding.canvasView.invalidate();
        } else {
            DebugLog.showToastWithLog(context, logTag, getResources().getString(R.string.err_image_load), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

    }

    // -----------------------------------------------------
    // Overridden Default Android Functions
    // -----------------------------------------------------

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // The button opens the font spinner's dropdown as if the spinner had been tapped.
                binding.firstSpinner.performClick();
                break;
            case R.id.circleView:
                // Opens a colour picker seeded with the canvas's current text colour.
                ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(context);
                colorPicker.setTitle("Choose color")
                        .initialColor(binding.canvasView.textColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(newColor -> {
                            binding.circleView.setCircleColor(newColor);
                            binding.canvasView.textColor = newColor;
                            binding.canvasView.invalidate();
                        })
                        .setPositiveButton("ok", (dialog, newColor, colors) -> {
                            binding.circleView.setCircleColor(newColor);
                            binding.canvasView.textColor = newColor;
                            binding.canvasView.invalidate();
                        })
                        .setNegativeButton("cancel", (dialog, which) -> {

                        })
                        .build()
                        .show();
                break;
            case R.id.firstImage:
                // Toggles the top control panel and swaps the icon to show the next action: expand
                // when the panel is hidden, collapse when it is shown.
                if (binding.topLayout.getVisibility() == View.VISIBLE) {
                    binding.firstImage.setImageResource(R.drawable.ic_expand);
                    binding.topLayout.setVisibility(View.GONE);
                } else {
                    binding.firstImage.setImageResource(R.drawable.ic_collapse);
                    binding.topLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.secondImage:
                binding.secondSpinner.performClick();
                break;
            case R.id.thirdImage:
                // Request code 1 is the code onRequestPermissionsResult checks before it starts
                // the crop flow.
                ActivityCompat.requestPermissions(EditImageActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated and set before any helper below touches binding.
        binding = MainScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The empty default model is replaced only when the extra is present.
        if (getIntent().hasExtra(Constants.pojoModelName)) {
            shayariDetail = (ShayariDetailModel) getIntent().getSerializableExtra(Constants.pojoModelName);
        }

        AppUtils.setupToolbar(context, getResources().getString(R.string.shayari_image_maker), true, false);

        // Method to add actions to components
        setupListeners();

        // Method to add details to resources
        applyShayariData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.secondSpinner:
                binding.canvasView.textStyle = i;
                binding.canvasView.invalidate();
                break;
            case R.id.firstSpinner:
                binding.canvasView.fontIndex = i;
                binding.canvasView.invalidate();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_save:
                // The canvas is captured first, before ShareImageActivity is opened.
                binding.canvasView.captureCache();
                String imageName = "";
                // A non-empty sid is used as the name unchanged, so sid "57" gives "57". A null or
                // empty sid gives "custom" plus a random number from 1 to 99999, such as
                // "custom4821", so two custom saves can draw the same name.
                if (shayariDetail.getSid() != null) {
                    if (!shayariDetail.getSid().equals("")) {
                        imageName = shayariDetail.getSid();
                    } else {
                        imageName = "custom" + ThreadLocalRandom.current().nextInt(1, 100000);
                    }
                } else {
                    imageName = "custom" + ThreadLocalRandom.current().nextInt(1, 100000);
                }
                // AdManager starts the share screen, which receives the name as
                // image_name_put_extra.
                AdManager.startActivityWithAd(context, new Intent(this, ShareImageActivity.class).putExtra("image_name_put_extra", imageName));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == binding.firstSeekBar.getId()) {
            binding.canvasView.alpha = progress;
        } else if (seekBar.getId() == binding.secondSeekBar.getId()) {
            binding.canvasView.brightness = progress;
        } else if (seekBar.getId() == binding.thirdSeekBar.getId()) {
            binding.canvasView.textSize = progress;
        }
        binding.canvasView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera permission requested from the camera button
        if (requestCode == 1) {
            // The request code alone is not enough: the result must have at least one entry, its
            // permission must be CAMERA, and it must be granted.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The crop flow starts only after camera permission is granted. A denial or a
                // cancelled request only shows a toast.
                cropImageLauncher.launch(AppHelper.createCropOptions());
            } else {
                DebugLog.showToastWithLog(context, logTag, context.getString(R.string.permission_denied), false, Thread.currentThread().getStackTrace()[2].getLineNumber());

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Callback of cropImageLauncher, run on the main thread once the crop activity returns.
     */
    public void handleCropResult(CropImageView.CropResult result) {
        // When result.isSuccessful() is false the canvas is left unchanged; only the error toast and log
        // happen.
        if (result.isSuccessful()) {

            DebugLog.log(logTag, "CroppedUrlFinal -->> " + result.getUriContent(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            // The cropped image is loaded as a full-size bitmap from its content URI and becomes
            // both the preview and the canvas base.
            imageUri = result.getUriContent();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                DebugLog.log("bitmap height", bitmap.getHeight() + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                DebugLog.log("bitmap width", bitmap.getWidth() + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                DebugLog.log("canvas height", binding.canvasView.getHeight() + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                DebugLog.log("canvas width", binding.canvasView.getWidth() + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                binding.imageView.setImageBitmap(bitmap);
                binding.canvasView.baseBitmap = bitmap;
                binding.canvasView.invalidate();
            } catch (IOException e) {
                // On a read failure the canvas keeps its previous base bitmap.
                DebugLog.showToastAndReturn(context, logTag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());

            }

            // The badge is hidden for any successful crop, even when reading the bitmap failed
            // above.
            binding.canvasView.showBadge = false;
        } else {
            DebugLog.showToastWithLog(context, logTag, getResources().getString(R.string.err_crop_image), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            DebugLog.log(logTag, "Error -->> " + result.getError(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

}
