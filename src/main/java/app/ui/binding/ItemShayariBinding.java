/*
 * Binding for one item_shayari row: inflate builds the row, and bind resolves ten children in a
 * fixed order, stopping at the first missing one, so ShayariViewHolder can give an adapter direct
 * references to the text, the background views and the action buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

/**
 * Binds one shayari row. The root doubles as shayariLayout.
 */
public final class ItemShayariBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView shayariText;

  public final View defaultBackground;

  public final ImageView backgroundImage;

  public final View imageOverlay;

  public final ImageView favouriteButton;

  public final TextView copyButton;

  public final TextView shareButton;

  public final TextView shareOtherButton;

  public final TextView downloadButton;

  public final TextView editButton;

  public final LinearLayout shayariLayout;

  private ItemShayariBinding(LinearLayout rootView, TextView shayariText, View defaultBackground,
      ImageView backgroundImage, View imageOverlay, ImageView favouriteButton,
      TextView copyButton, TextView shareButton, TextView shareOtherButton,
      TextView downloadButton, TextView editButton, LinearLayout shayariLayout) {
    this.rootView = rootView;
    this.shayariText = shayariText;
    this.defaultBackground = defaultBackground;
    this.backgroundImage = backgroundImage;
    this.imageOverlay = imageOverlay;
    this.favouriteButton = favouriteButton;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.shareOtherButton = shareOtherButton;
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.shayariLayout = shayariLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemShayariBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row takes layout params from parent but is not attached; attachToParent true adds it at
    // once and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shayari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShayariBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so when several views are absent the exception names only
    // the first, e.g. with both copy_button and edit_button gone it reports copy_button.
    missingId: {
      id = R.id.shayari_text;
      TextView shayariText = ViewBindings.findChildViewById(rootView, id);
      if (shayariText == null) {
        break missingId;
      }

      id = R.id.default_background;
      // defaultBackground is typed as plain View, so any widget with that id satisfies the lookup;
      // the same holds for imageOverlay.
      View defaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackground == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.favourite_button;
      // favouriteButton is an ImageView while the other actions are TextViews, so each id must sit
      // on a view of matching type, or the assignment throws ClassCastException instead of the
      // missing-id exception.
      ImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_other_button;
      TextView shareOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (shareOtherButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The root is itself the row layout, so shayariLayout and rootView refer to one
      // LinearLayout; no id lookup is made for it.
      LinearLayout shayariLayout = (LinearLayout) rootView;

      return new ItemShayariBinding((LinearLayout) rootView, shayariText, defaultBackground,
          backgroundImage, imageOverlay, favouriteButton, copyButton, shareButton,
          shareOtherButton, downloadButton, editButton, shayariLayout);
    }
    // getResourceName gives the id's full resource name, so the message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
