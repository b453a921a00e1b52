/*
 * Holds typed references to the three password fields and the nested toolbar row of an already
 * inflated layout. bind checks each required child in turn and breaks out at the first missing
 * one, so the thrown message names that resource. The root view itself serves as both the returned
 * root and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final InputRowBinding rowBinding;

  private EditTextFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText firstEdit,
      @NonNull EditText secondEdit, @NonNull EditText thirdEdit,
      @NonNull InputRowBinding rowBinding) {
    this.rootView = rootView;
    this.contentLayout = container;
    this.etCurrentPassword = firstEdit;
    this.etNewPassword = secondEdit;
    this.etConfirmPassword = thirdEdit;
    this.rowBinding = rowBinding;
  }

  /**
   * Returns the same ConstraintLayout object that is also exposed as contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, and any other type throws ClassCastException before a
      // single child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_current_password;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText thirdEdit = ViewBindings.findChildViewById(rootView, id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      if (rowBinding == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists, and the resulting nested binding is stored in
      // rowBinding.
      InputRowBinding inputRow = InputRowBinding.bind(rowBinding);

      return new EditTextFormBinding((ConstraintLayout) rootView, container, firstEdit, secondEdit,
          thirdEdit, inputRow);
    }
    // id still holds the last id tried, so a missing et_new_password, for example, yields a
    // message naming that entry in getResourceName's package:id/entry form.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
