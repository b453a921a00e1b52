/*
 * View binding for fragment_category: inflate builds the view tree, and bind looks up each
 * required child by id, failing on the first missing one, then wraps the nested error block in a
 * ToolbarBinding; callers use the public final fields instead of repeated findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

/**
 * Binds a list tab. The root doubles as snackbarAnchor; errorLayout is the included error block.
 */
public final class CategoryBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ProgressBar progressBar;

  public final ProgressBar loadMoreProgress;

  public final RecyclerView recyclerView;

  public final ToolbarBinding errorLayout;

  public final CoordinatorLayout snackbarAnchor;

  private CategoryBinding(CoordinatorLayout rootView, ProgressBar progressBar,
      ProgressBar loadMoreProgress, RecyclerView recyclerView, ToolbarBinding errorLayout,
      CoordinatorLayout snackbarAnchor) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.errorLayout = errorLayout;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the explicit addView
    // below attaches only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block holds the success path; any break skips the return and falls through to
    // the exception below, with id still naming the view that was not found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // A missing child inside the included block makes ToolbarBinding.bind throw its own
      // exception, naming error_text or retry_button.
      ToolbarBinding binding_errorLayout = ToolbarBinding.bind(errorLayout);

      // The root is the snackbar anchor, so it must be a CoordinatorLayout.
      CoordinatorLayout snackbarAnchor = (CoordinatorLayout) rootView;

      // rootView and snackbarAnchor are the same object; a root that is not a CoordinatorLayout
      // fails with ClassCastException at the cast above.
      return new CategoryBinding((CoordinatorLayout) rootView, progressBar, loadMoreProgress,
          recyclerView, binding_errorLayout, snackbarAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
