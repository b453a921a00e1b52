/*
 * Binds the R.layout.activity_share_image tree under a CoordinatorLayout root. The tree has two
 * includes, bound as FrameContainerBinding and InputRowBinding, plus an ImageView and a
 * LinearLayout. The inflate overloads create the tree and hand it to bind. bind resolves the four
 * children in order, binds each include as soon as it is found, and throws a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class ProfileHeaderBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameContainerBinding headerBinding;

  /**
   * Holds the view with id R.id.iv_share_image.
   */
  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final InputRowBinding footerBinding;

  private ProfileHeaderBinding(CoordinatorLayout rootView,
      FrameContainerBinding headerBinding, ImageView iconImage,
      LinearLayout contentLayout, InputRowBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerBinding = footerBinding;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind receives the inflated root and
    // not parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileHeaderBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_banner;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // A missing adViewAtBottom inside the include throws from FrameContainerBinding.bind before
      // iv_share_image is checked.
      FrameContainerBinding binding_headerBinding = FrameContainerBinding.bind(headerBinding);

      id = R.id.iv_share_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Declared as LinearLayout here, while LoadingListBinding declares R.id.content_layout as
      // ConstraintLayout. Each binding's declared type has to match the view in its own layout.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      InputRowBinding binding_footerBinding = InputRowBinding.bind(footerBinding);

      // The root is cast only after all four lookups pass, so a root of another type throws
      // ClassCastException here.
      return new ProfileHeaderBinding((CoordinatorLayout) rootView, binding_headerBinding, iconImage,
          contentLayout, binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
