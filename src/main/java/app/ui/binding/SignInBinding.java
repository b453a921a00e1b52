/*
 * Binds the R.layout.activity_login tree under a CoordinatorLayout root. The tree holds a sign-in
 * Button, a container, email and password EditTexts, a GoogleSignInButton and four TextViews. Both
 * inflate overloads create the tree and defer to bind, which can also be called on a root that
 * already exists. bind checks the nine children in a fixed order starting with the button. It
 * builds an instance only if every child is present and otherwise throws a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.gbuttons.GoogleSignInButton;

import quadefen.com.shayariapp.R;

public final class SignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final Button signInButton;

  public final ConstraintLayout container;

  /**
   * Filled from R.id.email_input, without the signup_ prefix that ProfileEditBinding looks up.
   */
  public final EditText emailInput;

  public final EditText passwordInput;

  public final GoogleSignInButton googleSignInButton;

  /**
   * Filled from R.id.login_title_text. The other three TextViews use ids spelled like their
   * fields.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final TextView linkText;

  private SignInBinding(CoordinatorLayout rootView, Button signInButton,
      ConstraintLayout container, EditText emailInput,
      EditText passwordInput, GoogleSignInButton googleSignInButton,
      TextView titleText, TextView subtitleText, TextView footerText,
      TextView linkText) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.container = container;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.googleSignInButton = googleSignInButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.linkText = linkText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SignInBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static SignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind gets the inflated root and not
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignInBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked first. If the layout lacks both the button and the container, the
      // message names signInButton.
      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      // The declared type is GoogleSignInButton, so the view with R.id.googleSignInButton must be
      // of that class, or the assignment throws ClassCastException.
      GoogleSignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.login_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root of another type throws
      // ClassCastException here.
      return new SignInBinding((CoordinatorLayout) rootView, signInButton, container, emailInput,
          passwordInput, googleSignInButton, titleText, subtitleText, footerText, linkText);
    }
    // For example, if only linkText is absent, every earlier lookup passes, id holds
    // R.id.linkText, and the message ends with id/linkText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
