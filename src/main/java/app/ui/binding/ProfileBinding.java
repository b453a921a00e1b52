/*
 * Binds a view the caller has already inflated, since bind is the only factory. It requires a
 * button, a container, three text fields, a circular image, a nested toolbar row and a text view,
 * each by id. bind tries the ids in order and, at the first null, throws with that id's resource
 * name. The root is cast to CoordinatorLayout only when the result is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import quadefen.com.shayariapp.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * Bound from the child with id container, not from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etMobile;

  /**
   * Bound from et_profile_email rather than et_email.
   */
  @NonNull
  public final EditText etEmail;

  /**
   * Circular image view from the circleimageview library, bound from img_profile.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final InputRowBinding rowBinding;

  /**
   * Holds the view found at btn_confirm, typed as TextView rather than Button.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Parameters follow bind's lookup order, and since the three EditText arguments share one type,
   * swapping them would compile yet mislabel the fields.
   */
  private ProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout layout, @NonNull EditText firstEdit, @NonNull EditText secondEdit,
      @NonNull EditText thirdEdit, @NonNull CircleImageView avatarView,
      @NonNull InputRowBinding rowBinding, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnUpdate = button;
    this.contentLayout = layout;
    this.etName = firstEdit;
    this.etMobile = secondEdit;
    this.etEmail = thirdEdit;
    this.imgProfile = avatarView;
    this.rowBinding = rowBinding;
    this.btnConfirm = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.et_profile_email;
      EditText thirdEdit = ViewBindings.findChildViewById(rootView, id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      if (rowBinding == null) {
        break missingId;
      }
      // Called as soon as toolbar is found, before btn_confirm is checked.
      InputRowBinding inputRow = InputRowBinding.bind(rowBinding);

      id = R.id.btn_confirm;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a CoordinatorLayout throws
      // ClassCastException only after all eight lookups pass.
      return new ProfileBinding((CoordinatorLayout) rootView, button, layout, firstEdit,
          secondEdit, thirdEdit, avatarView, inputRow, titleText);
    }
    // For example, with img_profile absent, id holds its value and the message names that entry.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
