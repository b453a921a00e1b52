/*
 * Binding for fragment_custom_shayari: inflate builds the tab, and bind finds the EditText and the
 * Button in that order, throwing with the first missing id; the root must be a LinearLayout or the
 * final cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

/**
 * Binds the custom shayari tab: a text box and the button that opens the editor.
 */
public final class ShayariBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText input;

  public final Button button;

  private ShayariBinding(LinearLayout rootView, EditText input, Button button) {
    this.rootView = rootView;
    this.input = input;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShayariBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent only for layout params; addView attaches it when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_shayari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShayariBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shayari_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The same id as the editor's font button; the fragment checks R.id.button on click.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a wrongly typed root is reported as
      // ClassCastException rather than as a missing id.
      return new ShayariBinding((LinearLayout) rootView, input, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
