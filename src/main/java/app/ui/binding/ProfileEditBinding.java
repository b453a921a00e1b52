/*
 * Binds a form layout under a CoordinatorLayout root: a container, five EditText inputs, a
 * circular profile image view, and an include bound as a nested InputRowBinding. It has no inflate
 * methods, so an instance comes only from bind on a root that already exists, as
 * FloatingActionBinding does for its body include. bind resolves eight children in order and
 * passes them to the constructor, which stores them by position. The argument order must therefore
 * match the parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import quadefen.com.shayariapp.R;

public final class ProfileEditBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout container;

  public final EditText nameInput;

  public final EditText emailInput;

  public final EditText mobileInput;

  public final EditText passwordInput;

  public final EditText confirmPasswordInput;

  public final CircleImageView profileImage;

  public final InputRowBinding footerBinding;

  /**
   * Parameters are assigned by position, not by name: phoneInput fills mobileInput, addressInput
   * fills passwordInput, notesInput fills confirmPasswordInput, and avatarImage fills
   * profileImage.
   */
  private ProfileEditBinding(CoordinatorLayout rootView,
      ConstraintLayout container, EditText nameInput,
      EditText emailInput, EditText phoneInput, EditText addressInput,
      EditText notesInput, CircleImageView avatarImage,
      InputRowBinding footerBinding) {
    this.rootView = rootView;
    this.container = container;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.mobileInput = phoneInput;
    this.passwordInput = addressInput;
    this.confirmPasswordInput = notesInput;
    this.profileImage = avatarImage;
    this.footerBinding = footerBinding;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ProfileEditBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // R.id.container is searched only below the root, so the root itself never satisfies this
      // lookup.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The email and password fields come from the signup_ prefixed ids, unlike the ids used in
      // SignInBinding.
      id = R.id.signup_email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.signup_password_input;
      // The local named addressInput holds the view with R.id.signup_password_input and ends up in
      // passwordInput.
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      // The local named notesInput holds the view with R.id.confirm_password_input and ends up in
      // confirmPasswordInput.
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The include with id R.id.toolbar is bound as InputRowBinding and stored as footerBinding.
      // Any exception from InputRowBinding.bind passes straight out of this method.
      id = R.id.toolbar;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      InputRowBinding binding_footerBinding = InputRowBinding.bind(footerBinding);

      // The arguments follow the lookup order, which lines up with the constructor's positions.
      // Reordering either side changes which EditText lands in which field.
      return new ProfileEditBinding((CoordinatorLayout) rootView, container, nameInput, emailInput,
          phoneInput, addressInput, notesInput, avatarImage, binding_footerBinding);
    }
    // For example, if mobile_input is absent, id still holds that value, and the message ends with
    // id/mobile_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
