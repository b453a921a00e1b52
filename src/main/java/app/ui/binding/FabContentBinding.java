/*
 * Inflates a layout and binds its container, floating button and nested search bar into one typed
 * object. inflate always inflates without attaching, adds the root to the parent itself if asked,
 * then calls bind. bind looks up each required child by id and throws with the name of the first
 * id it does not find. The nested content view is bound through SearchBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import quadefen.com.shayariapp.R;

public final class FabContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FloatingActionButton fabSubmit;

  @NonNull
  public final SearchBarBinding content;

  private FabContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull FloatingActionButton fab, @NonNull SearchBarBinding contentBinding) {
    this.rootView = rootView;
    this.mainLayout = layout;
    this.fabSubmit = fab;
    this.content = contentBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is returned unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The container here is a child found by id, separate from the CoordinatorLayout root.
      id = R.id.container;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.content;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      SearchBarBinding searchBar = SearchBarBinding.bind(contentBinding);

      // The root is cast to CoordinatorLayout only here, after all lookups pass, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      return new FabContentBinding((CoordinatorLayout) rootView, layout, fab, searchBar);
    }
    // Reached only through a break, and id then names the lookup that returned null.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
