/*
 * Inflates a layout and binds two included sections: a header from ad_banner_include and the
 * content view as a ProfileBinding. The ConstraintLayout root is also exposed as mainLayout.
 * inflate never attaches during inflation, adds the root itself when asked, then calls bind. bind
 * throws with the resource name of the first id it cannot find.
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

import quadefen.com.shayariapp.R;

public final class TwoIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameContainerBinding headerBinding;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProfileBinding content;

  private TwoIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameContainerBinding headerBinding, @NonNull ConstraintLayout container,
      @NonNull ProfileBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.mainLayout = container;
    this.content = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent requires a non-null parent, since addView is called on it directly below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_banner_include;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      FrameContainerBinding header = FrameContainerBinding.bind(headerBinding);

      // This cast sits between the two lookups, so a wrong root type fails only after
      // ad_banner_include has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // ProfileBinding.bind casts this view to CoordinatorLayout and checks its own eight
      // children, throwing with their ids.
      ProfileBinding footer = ProfileBinding.bind(footerBinding);

      return new TwoIncludeBinding((ConstraintLayout) rootView, header, container,
          footer);
    }
    // id is either ad_banner_include or content, whichever lookup returned null.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
