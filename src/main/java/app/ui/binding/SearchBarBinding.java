/*
 * Binds an already inflated layout whose ConstraintLayout root also serves as contentLayout,
 * together with a text field, a nested toolbar row and a hint text view. bind casts the root
 * first, then requires et_email, toolbar and hint_text in that order. It throws with the resource
 * name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final InputRowBinding rowBinding;

  @NonNull
  public final TextView hintText;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull EditText searchEdit, @NonNull InputRowBinding rowBinding,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.contentLayout = container;
    this.etEmail = searchEdit;
    this.rowBinding = rowBinding;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Casting before the lookups makes a wrong root type fail with ClassCastException rather
      // than with the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_email;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      if (rowBinding == null) {
        break missingId;
      }
      // Built before hint_text is checked, so the nested binding exists even when the hint view
      // then turns out to be absent.
      InputRowBinding inputRow = InputRowBinding.bind(rowBinding);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, container, searchEdit, inputRow, hintText);
    }
    // For example, a missing hint_text leaves id at that value once toolbar has already been
    // found.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
