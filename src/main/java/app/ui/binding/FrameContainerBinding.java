/*
 * Binds an included layout whose root is a ConstraintLayout with one required FrameLayout, found
 * by R.id.adViewAtBottom and exposed as bannerContainer. It has no inflate methods; other bindings
 * call bind on the view of an include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class FrameContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bannerContainer;

  private FrameContainerBinding(ConstraintLayout rootView,
      FrameLayout frameContainer) {
    this.rootView = rootView;
    this.bannerContainer = frameContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException that names adViewAtBottom when the frame is absent. Otherwise
   * the root is cast to ConstraintLayout, which throws ClassCastException for any other root type.
   */
  public static FrameContainerBinding bind(View rootView) {
    int id = R.id.adViewAtBottom;
    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
    if (frameContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FrameContainerBinding((ConstraintLayout) rootView, frameContainer);
  }
}
