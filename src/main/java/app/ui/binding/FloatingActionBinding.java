/*
 * Wraps the R.layout.activity_signup tree, whose root is a CoordinatorLayout, and exposes its
 * container, a floating action button, and the body include as a nested ProfileEditBinding. The
 * inflate overloads create the tree and hand it to bind. bind resolves the three children in order
 * and throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import quadefen.com.shayariapp.R;

public final class FloatingActionBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout container;

  public final FloatingActionButton floatingButton;

  /**
   * Built from the view with id R.id.content, so it also has to pass every lookup that
   * ProfileEditBinding.bind makes inside that view.
   */
  public final ProfileEditBinding content;

  private FloatingActionBinding(CoordinatorLayout rootView,
      ConstraintLayout container, FloatingActionButton floatingButton,
      ProfileEditBinding bodyBinding) {
    this.rootView = rootView;
    this.container = container;
    this.floatingButton = floatingButton;
    this.content = bodyBinding;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FloatingActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatingActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind gets the inflated root and not
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatingActionBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.signup_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.content;
      View bodyBinding = ViewBindings.findChildViewById(rootView, id);
      if (bodyBinding == null) {
        break missingId;
      }
      // ProfileEditBinding.bind looks only below this included view, so the ids it needs must sit
      // inside the include and not just anywhere in the outer layout.
      ProfileEditBinding binding_bodyBinding = ProfileEditBinding.bind(bodyBinding);

      // A root of any type other than CoordinatorLayout throws ClassCastException here, after all
      // three lookups have passed.
      return new FloatingActionBinding((CoordinatorLayout) rootView, container, floatingButton,
          binding_bodyBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
