/*
 * Holds typed references to the views of the R.layout.activity_splash_screen tree, whose root is a
 * CoordinatorLayout. Both inflate overloads create the tree and pass its root to bind, and bind
 * can also be called on a root that already exists. bind finds five children by id in a fixed
 * order and binds the view with R.id.content as a nested ToolbarBinding. It returns an instance
 * only when every child is present; otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class DetailInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final ToolbarBinding toolbarBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  private DetailInfoBinding(CoordinatorLayout rootView,
      ConstraintLayout container, ConstraintLayout contentLayout,
      ToolbarBinding toolbarBinding, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DetailInfoBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root from a parent, and
    // the root is never attached.
    return inflate(inflater, null, false);
  }

  public static DetailInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand so that root stays the inflated
    // view, because inflating with attach true returns the parent instead. Passing parent still
    // gives the root that parent's layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailInfoBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.splash_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // ToolbarBinding.bind searches inside the included view, and any exception it throws passes
      // straight out of this method.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.splash_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of a missing-view error.
      return new DetailInfoBinding((CoordinatorLayout) rootView, container, contentLayout,
          binding_toolbarBinding, titleText, subtitleText);
    }
    // id still holds the last value assigned to it. If the splash_content_layout lookup failed,
    // getResourceName turns that id into a string of the form package:id/splash_content_layout for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
