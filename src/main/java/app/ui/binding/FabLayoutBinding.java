/*
 * Inflates a layout whose ConstraintLayout root also serves as mainLayout, and binds its floating
 * button and the nested password form. bind finds the button, then the content view, and hands the
 * content view to EditTextFormBinding.bind. A missing id breaks out of the labelled block and
 * throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import quadefen.com.shayariapp.R;

public final class FabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FloatingActionButton fabSubmit;

  @NonNull
  public final EditTextFormBinding content;

  private FabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FloatingActionButton fab,
      @NonNull EditTextFormBinding contentBinding) {
    this.rootView = rootView;
    this.mainLayout = container;
    this.fabSubmit = fab;
    this.content = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, and attaching happens below so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.floatingButton;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.content;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // EditTextFormBinding.bind also casts the content view to ConstraintLayout and requires its
      // three password fields and its toolbar.
      EditTextFormBinding formBinding = EditTextFormBinding.bind(contentBinding);

      return new FabLayoutBinding((ConstraintLayout) rootView, container, fab, formBinding);
    }
    // For example, a missing floatingButton leaves id at that value, so the message ends with that
    // entry's name.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
