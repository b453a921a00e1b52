/*
 * Binds the R.layout.activity_popular_apps tree under a CoordinatorLayout root. The tree has a
 * container, a RecyclerView, and two includes bound as ToolbarBinding and InputRowBinding. The
 * inflate overloads create the tree and call bind. bind finds the four children in order, binds
 * each include as soon as it is found, and throws a NullPointerException that names the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class RecyclerListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout container;

  /**
   * Built from the include with R.id.content, while footerBinding comes from the include with
   * R.id.toolbar.
   */
  public final ToolbarBinding toolbarBinding;

  public final RecyclerView recyclerView;

  public final InputRowBinding footerBinding;

  private RecyclerListBinding(CoordinatorLayout rootView,
      ConstraintLayout container, ToolbarBinding toolbarBinding,
      RecyclerView recyclerView, InputRowBinding footerBinding) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind gets the inflated root and not
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_popular_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerListBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind pass straight out of this method before
      // rv_popular_apps is looked up.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.rv_popular_apps;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // InputRowBinding.bind searches only inside the include with R.id.toolbar, and any exception
      // it throws passes straight out of this method.
      InputRowBinding binding_footerBinding = InputRowBinding.bind(footerBinding);

      // The root is cast only after all four lookups pass, so a root of another type throws
      // ClassCastException here.
      return new RecyclerListBinding((CoordinatorLayout) rootView, container, binding_toolbarBinding,
          recyclerView, binding_footerBinding);
    }
    // For example, if rv_popular_apps is absent, id still holds that value, and the message ends
    // with id/rv_popular_apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
