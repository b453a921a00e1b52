/*
 * Exposes the R.layout.dialog_image_viewer tree, whose root is a LinearLayout, as one
 * ConstraintLayout container and four ImageViews. The inflate overloads create the tree and pass
 * it to bind. bind finds all five children by id in order and builds an instance only when none of
 * them is missing; otherwise it throws a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class IconGridBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind requires a root of that type.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout container;

  public final ImageView topLeftImage;

  public final ImageView topRightImage;

  /**
   * topLeftImage, topRightImage and bottomRightImage come from the close_main_icon ids for the
   * same corner, while bottomLeftImage comes from R.id.iv_viewer_image.
   */
  public final ImageView bottomLeftImage;

  public final ImageView bottomRightImage;

  private IconGridBinding(LinearLayout rootView, ConstraintLayout container,
      ImageView topLeftImage, ImageView topRightImage,
      ImageView bottomLeftImage, ImageView bottomRightImage) {
    this.rootView = rootView;
    this.container = container;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IconGridBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated LinearLayout root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  public static IconGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind gets the inflated root and not
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconGridBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_viewer_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.close_main_icon_top_left;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.close_main_icon_top_right;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      // The bottomLeftImage field is filled from R.id.iv_viewer_image. If that view is absent, the
      // message names iv_viewer_image.
      id = R.id.iv_viewer_image;
      ImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = R.id.close_main_icon_bottom_right;
      ImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, and any other root
      // type throws ClassCastException here.
      return new IconGridBinding((LinearLayout) rootView, container, topLeftImage, topRightImage,
          bottomLeftImage, bottomRightImage);
    }
    // For example, when only close_main_icon_top_right is missing, id still holds that value, and
    // the message ends with id/close_main_icon_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
