/*
 * RecyclerView adapter for shayari items that binds text, colour, background image and favourite
 * state into ShayariViewHolder rows and wires the copy, share, download, favourite and edit
 * buttons. Share and download go through renderShayari, which draws the text over a background
 * bitmap with CanvasView, keeps the result in the static shareBitmap and shareSid, then calls
 * saveImage to save, share or ask for storage permission. Favourite taps call toggleFavourite,
 * which sends the change to the API and updates the icon and model only from the server's reply. A
 * single loading dialog, made in the constructor, covers rendering and requests.
 */
package app.ui.adapter;

import app.ui.binding.ItemShayariBinding;

import app.ui.holder.ShayariViewHolder;

import app.async.BitmapLoadTask;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.image.EditImageActivity;
import quadefen.com.shayariapp.model.Favourite.FavouriteModelResponse;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailModel;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.SnackbarHelper;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.view.CanvasView;

public class ShayariAdapter extends RecyclerView.Adapter {
    private final ArrayList<ShayariDetailModel> shayariList;
    private final Context context;
    private static final String TAG = "ShayariAdapter";
    /**
     * Source of the user id and token sent with favourite requests.
     */
    SharedPreferences prefs;
    /**
     * One dialog shared by all rows, so overlapping renders or requests show and dismiss the same
     * dialog.
     */
    private final Dialog progressDialog;
    /**
     * Parent for snackbars shown by favourite requests and for the download notice.
     */
    ConstraintLayout rootLayout;
    /**
     * Static and public, so the last rendered image and its sid are shared by every adapter
     * instance, and each render overwrites both.
     */
    public static Bitmap shareBitmap = null;
    public static String shareSid = null;

    public ShayariAdapter(Context context, ConstraintLayout rootLayout, ArrayList<ShayariDetailModel> shayariList) {
        this.context = context;
        this.shayariList = shayariList;
        this.rootLayout = rootLayout;
        prefs = AppHelper.getPreferences(context);
        progressDialog = DebugLog.createLoadingDialog(context);
    }

    @NonNull
    @Override
    public ShayariViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShayariBinding b = ItemShayariBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // The font is set once when the holder is created, not on each bind, so every row reuses
        // it.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.lobster_two_italic);
        b.shayariText.setTypeface(typeface);
        b.shayariText.setTypeface(typeface, Typeface.ITALIC);

        return new ShayariViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindShayari((ShayariViewHolder) holder, position);
    }

    /**
     * Each branch below sets every view it touches in both cases, because recycled holders keep
     * the previous item's visibility, colour, icon and padding.
     */
    public void bindShayari(ShayariViewHolder holderData, int position) {

        ShayariDetailModel model = shayariList.get(position);

        // getText_color must not be null; an empty string means white. A malformed colour is
        // reported and leaves the text colour as it was.
        if (!(model.getText_color().equals(""))) {
            try {
                holderData.binding.shayariText.setTextColor(Color.parseColor(model.getText_color()));
            } catch (NullPointerException | IllegalArgumentException e) {
                DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else {
            holderData.binding.shayariText.setTextColor(Color.parseColor("#ffffff"));
        }

        // getImage_name must not be null; an empty name shows the default background and hides the
        // image and overlay, otherwise the image is loaded from backgroundImageUrl plus the name.
        if (!(model.getImage_name().equals(""))) {
            holderData.binding.defaultBackground.setVisibility(View.GONE);
            holderData.binding.backgroundImage.setVisibility(View.VISIBLE);

            try {
                Picasso.get().load(ApiClient.backgroundImageUrl + model.getImage_name()).into(holderData.binding.backgroundImage);
            } catch (NullPointerException e) {
                DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            holderData.binding.imageOverlay.setVisibility(View.VISIBLE);
        } else {
            holderData.binding.defaultBackground.setVisibility(View.VISIBLE);
            holderData.binding.backgroundImage.setVisibility(View.GONE);
            holderData.binding.imageOverlay.setVisibility(View.GONE);
        }

        // The icon follows the model, and toggleFavourite updates the model, so later binds show
        // the state the server returned.
        if (model.getIs_favourite()) {
            holderData.binding.favouriteButton.setImageResource(R.drawable.ic_favourite_on);
        } else {
            holderData.binding.favouriteButton.setImageResource(R.drawable.ic_favourite_off);
        }

        // getBytes uses the platform default charset, UTF-8 on Android, so this round trip returns
        // the same text.
        String shayariText = new String(model.getShayari_txt().getBytes(), StandardCharsets.UTF_8);

        holderData.binding.shayariText.setText(shayariText);

        // Copy uses the raw text from the model, not the view.
        holderData.binding.copyButton.setOnClickListener(view -> AppHelper.copyShareText(context, model.getShayari_txt()));

        // The three buttons differ only in the mode code, which saveImage later uses to choose
        // between saving and the two kinds of sharing.
        holderData.binding.shareButton.setOnClickListener(view -> {
            renderShayari(context, model, Constants.shareImageCode);
        });

        holderData.binding.shareOtherButton.setOnClickListener(view -> {
            renderShayari(context, model, Constants.shareOtherImageCode);
        });

        holderData.binding.downloadButton.setOnClickListener(view -> {
            renderShayari(context, model, Constants.downloadImageCode);
        });

        // The model's favourite flag is read at tap time and sent as is; the new state comes from
        // the reply, not from this value.
        holderData.binding.favouriteButton.setOnClickListener(view -> toggleFavourite(model.getIs_favourite(), holderData.binding.favouriteButton, model.getSid(), model));

        holderData.binding.editButton.setOnClickListener(view -> {

            Intent intent = new Intent(context, EditImageActivity.class);
            // Passing the model as an extra requires ShayariDetailModel to be Serializable or
            // Parcelable.
            intent.putExtra(Constants.pojoModelName, model);
            AdManager.startActivityWithAd(context, intent);

        });

        // Tapping the row body behaves like the edit button.
        holderData.binding.shayariLayout.setOnClickListener(v -> holderData.binding.editButton.callOnClick());

        // Only the last row gets 100 pixels of bottom padding, for example position 9 of 10 items;
        // others are reset to 0 for recycled views.
        if (shayariList.size() == (position + 1)) {
            holderData.binding.shayariLayout.setPadding(0, 0, 0, 100);
        } else {
            holderData.binding.shayariLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * With a background image the work is asynchronous: BitmapLoadTask fetches it and the callback
     * draws and saves. Without one, a bundled image is drawn at once. Both paths set shareBitmap
     * and shareSid before saveImage reads them.
     */
    private void renderShayari(Context context, ShayariDetailModel model, int mode) {

        progressDialog.show();

        // getImage_name must not be null; an empty name takes the bundled background path.
        if (!(model.getImage_name().equals(""))) {

            new BitmapLoadTask((errorMessage, loadedBitmap) -> {

                // A failed or undecodable load closes the loading dialog and reports the error.
                if (loadedBitmap == null) {
                    progressDialog.dismiss();
                    DebugLog.showToastWithLog(context, TAG, context.getString(R.string.err_image_load), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    return;
                }

                // Output is twice the loaded size in each direction, so a 600 by 400 download
                // gives a 1200 by 800 image, and the CanvasView is sized to match.
                Bitmap cImage = Bitmap.createBitmap(loadedBitmap.getWidth() * 2, loadedBitmap.getHeight() * 2, Bitmap.Config.ARGB_8888);

                CanvasView canvasView = new CanvasView(context, loadedBitmap.getWidth() * 2, loadedBitmap.getHeight() * 2);
                // Only the downloaded-image path sets textY; the bundled path keeps CanvasView's
                // own value.
                canvasView.textY = 200.0F;
                canvasView.text = model.getShayari_txt();
                canvasView.showBadge = true;

                // A malformed colour is reported and leaves CanvasView's text colour unchanged; an
                // empty one means white.
                if (!(model.getText_color().equals(""))) {
                    try {
                        canvasView.textColor = Color.parseColor(model.getText_color());
                    } catch (NullPointerException | IllegalArgumentException e) {
                        DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                } else {
                    canvasView.textColor = Color.parseColor("#FFFFFF");
                }

                // draw paints onto a Canvas wrapping cImage, so the result is in cImage's pixels
                // and loadedBitmap is not changed.
                canvasView.baseBitmap = loadedBitmap;
                canvasView.draw(new Canvas(cImage));

                // These must be set before saveImage, because on older APIs the permission request
                // carries only the mode, and the saved or shared image is read from these fields.
                shareBitmap = cImage;
                shareSid = model.getSid();

                // The dialog is closed before saving or sharing, so it is not left showing while
                // permission is requested or a share opens.
                progressDialog.dismiss();

                saveImage(mode);

            }).execute(ApiClient.backgroundImageUrl + model.getImage_name());

        } else {

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_background);

            // With no downloaded image the output is a fixed 1200 by 800 image over the bundled
            // image_background.
            Bitmap cImage = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);

            CanvasView canvasView = new CanvasView(context, 1200, 800);
            canvasView.text = model.getShayari_txt();
            canvasView.showBadge = true;

            if (!(model.getText_color().equals(""))) {
                try {
                    canvasView.textColor = Color.parseColor(model.getText_color());
                } catch (NullPointerException | IllegalArgumentException e) {
                    DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            } else {
                canvasView.textColor = Color.parseColor("#FFFFFF");
            }

            canvasView.baseBitmap = bitmap;
            canvasView.draw(new Canvas(cImage));

            shareBitmap = cImage;
            shareSid = model.getSid();

            progressDialog.dismiss();

            saveImage(mode);

        }
    }

    /**
     * From API 30 (R) it saves or shares at once. Below that it requests WRITE_EXTERNAL_STORAGE
     * and uses the mode as the request code, so the result reaches the Activity's permission
     * callback. The context must be an Activity, and saving shows its notice on rootLayout.
     */
    private void saveImage(int mode) {

        // Download saves under shareSid as the name; any other mode, shareImageCode or
        // shareOtherImageCode, is passed on to shareImage.
        if (mode == Constants.downloadImageCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppHelper.saveBitmapToDownloads(context, rootLayout, shareBitmap, shareSid);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.downloadImageCode);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                AppHelper.shareImage(context, shareBitmap, mode);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, mode);
            }
        }
    }

    @Override
    public int getItemCount() {
        return shayariList.size();
    }

    /**
     * When offline, nothing is sent and the dialog is not shown; only a network-error snackbar
     * appears.
     */
    public void toggleFavourite(boolean flag, View view, String sid, ShayariDetailModel model) {
        if (AppHelper.isNetworkAvailable(context)) {
            // A missing user id or token is sent as an empty string rather than skipping the
            // request.
            String userId = prefs.getString(Constants.userIdKey, "");
            progressDialog.show();

            // Retrofit runs the call in the background and delivers the callbacks on the main
            // thread, so the views can be updated inside them.
            ApiClient.createApiService().updateFavourite(userId, sid, flag, Constants.secretKey, prefs.getString(Constants.tokenKey, "")).enqueue(new Callback<FavouriteModelResponse>() {
                @Override
                public void onResponse(Call<FavouriteModelResponse> call, Response<FavouriteModelResponse> response) {
                    try {
                        // Retrofit gives a null body for an unsuccessful HTTP response, which
                        // falls to the server-error snackbar below.
                        FavouriteModelResponse dataNode = response.body();

                        if (dataNode != null) {
                            // When handleStatus rejects the status, the server's own message is
                            // shown and the icon and model stay as they were.
                            if (AppHelper.handleStatus(context, dataNode.getStatus())) {
                                // Icon and model take the favourite value the server returns, even
                                // if it differs from what was asked.
                                if (dataNode.getData().isIs_favourite()) {
                                    DebugLog.log(TAG, "in true", Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    ((ImageView) view).setImageResource(R.drawable.ic_favourite_on);
                                    model.setIs_favourite(true);
                                } else {
                                    DebugLog.log(TAG, "in false", Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    ((ImageView) view).setImageResource(R.drawable.ic_favourite_off);
                                    model.setIs_favourite(false);
                                }
                            } else {
                                new SnackbarHelper(context, TAG, rootLayout, dataNode.getMessage(), null, Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                            }
                        } else {
                            new SnackbarHelper(context, TAG, rootLayout, context.getResources().getString(R.string.server_error), response.message(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                        }
                    } catch (Exception e) {
                        // Any exception in handling, such as a null data node, is reported; the
                        // dialog is still dismissed because the dismiss sits after the catch.
                        DebugLog.showToastAndReturn(context, TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<FavouriteModelResponse> call, Throwable t) {
                    // Called when the request could not complete or its reply could not be
                    // converted; the error text goes into the snackbar.
                    new SnackbarHelper(context, TAG, rootLayout, context.getResources().getString(R.string.something_went_wrong), t.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
                    progressDialog.dismiss();
                }
            });

        } else {
            new SnackbarHelper(context, TAG, rootLayout, context.getResources().getString(R.string.network_error), "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
        }
    }
}
