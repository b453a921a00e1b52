/*
 * Binding for one item_category row: inflate creates the row, and bind finds the name text and the
 * image, throwing on the first one missing; CategoryViewHolder keeps the result so a recycled row
 * reuses the same view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;

/**
 * Binds one category row. The root doubles as categoryLayout.
 */
public final class ItemCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView categoryName;

  public final ImageView categoryImage;

  public final LinearLayout categoryLayout;

  private ItemCategoryBinding(LinearLayout rootView, TextView categoryName,
      ImageView categoryImage, LinearLayout categoryLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryImage = categoryImage;
    this.categoryLayout = categoryLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params;
    // attaching is left to the caller unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is the layout, so categoryLayout and rootView
      // are the same LinearLayout, and a root of another type throws ClassCastException.
      LinearLayout categoryLayout = (LinearLayout) rootView;

      return new ItemCategoryBinding((LinearLayout) rootView, categoryName, categoryImage,
          categoryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
