/*
 * Binds the R.layout.activity_shayari_list tree. Its ConstraintLayout root is also exposed as
 * container. Under it are two includes, bound as nested ToolbarBinding and FrameContainerBinding,
 * plus a content layout, a LinearProgressIndicator, a RecyclerView and a plain empty view. inflate
 * creates the tree and hands the root to bind. bind casts the root first, then resolves six
 * children in order and throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import quadefen.com.shayariapp.R;

public final class LoadingListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  public final ConstraintLayout container;

  public final ToolbarBinding toolbarBinding;

  public final FrameContainerBinding headerBinding;

  public final ConstraintLayout contentLayout;

  public final LinearProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so a view of any class with id R.id.empty_view passes the lookup.
   */
  public final View emptyView;

  private LoadingListBinding(ConstraintLayout rootView,
      ConstraintLayout container, ToolbarBinding toolbarBinding,
      FrameContainerBinding headerBinding, ConstraintLayout contentLayout,
      LinearProgressIndicator progressIndicator, RecyclerView recyclerView,
      View emptyView) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind gets the inflated root and not
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shayari_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingListBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the children of the root, so the root itself is taken by
      // cast and not by lookup. This cast runs before any lookup, so a root of another type throws
      // ClassCastException even when children are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // ToolbarBinding.bind searches inside the view with R.id.content, and any exception it
      // throws passes straight out of this method.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.include_banner;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // A missing adViewAtBottom inside the include throws from FrameContainerBinding.bind before
      // content_layout is checked.
      FrameContainerBinding binding_headerBinding = FrameContainerBinding.bind(headerBinding);

      id = R.id.content_layout;
      // Declared as ConstraintLayout, so the view with R.id.content_layout in this layout must be
      // of that type.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rv_shayari;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The first argument repeats the earlier cast, so rootView and container hold the same
      // object.
      return new LoadingListBinding((ConstraintLayout) rootView, container, binding_toolbarBinding,
          binding_headerBinding, contentLayout, progressIndicator, recyclerView, emptyView);
    }
    // id holds the value of the lookup that failed. For example, if rv_shayari is absent, the
    // message ends with id/rv_shayari.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
