/*
 * Binds an error block made of a text and a retry button, used by CategoryBinding, FeaturedBinding
 * and RecentBinding for their included error_layout; there is no inflate, so it is built from a
 * view already in a tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

/**
 * Binds the included error block. errorView is the root of the include.
 */
public final class ToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout errorView;

  public final TextView errorText;

  public final Button retryButton;

  private ToolbarBinding(LinearLayout rootView, TextView errorText, Button retryButton) {
    this.rootView = rootView;
    // errorView and rootView are the same LinearLayout, so showing or hiding errorView toggles the
    // whole block.
    this.errorView = rootView;
    this.errorText = errorText;
    this.retryButton = retryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after both children are found.
      return new ToolbarBinding((LinearLayout) rootView, errorText, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
