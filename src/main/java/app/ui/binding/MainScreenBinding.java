/*
 * Inflates a layout and gathers its eighteen required child views into one typed object whose
 * CoordinatorLayout root is kept privately and returned by getRoot. inflate inflates without
 * attaching, optionally adds the root to the given parent, then calls bind. bind looks up each
 * child by id in a fixed order, stops at the first null and throws with that id's resource name.
 * The toolbar child is wrapped by InputRowBinding.bind before the three text views are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.utils.CircleView;
import quadefen.com.shayariapp.view.CanvasView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Bound from bottom_layout and paired with topLayout, which comes from top_layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Bound from firstImage, and the next two image fields come from the secondImage and thirdImage
   * ids.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final CircleView circleView;

  /**
   * Bound from image_view, a separate view from the three numbered image fields.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Bound from seek_bar_alpha.
   */
  @NonNull
  public final SeekBar firstSeekBar;

  /**
   * Bound from seek_bar_brightness.
   */
  @NonNull
  public final SeekBar secondSeekBar;

  /**
   * Bound from seek_bar_text_size.
   */
  @NonNull
  public final SeekBar thirdSeekBar;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  /**
   * Binding for the child with id toolbar, built by InputRowBinding.bind.
   */
  @NonNull
  public final InputRowBinding rowBinding;

  /**
   * Bound from first_text, and the next two fields come from second_text and third_text.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull CanvasView canvasView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull CircleView circleView, @NonNull ImageView imageView, @NonNull SeekBar firstSeekBar,
      @NonNull SeekBar secondSeekBar, @NonNull SeekBar thirdSeekBar, @NonNull Spinner firstSpinner,
      @NonNull Spinner secondSpinner, @NonNull InputRowBinding rowBinding,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.canvasView = canvasView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.circleView = circleView;
    this.imageView = imageView;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.rowBinding = rowBinding;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Returns the root typed as CoordinatorLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so after a break the variable identifies exactly
    // which child was absent.
    missingId: {
      // Checks run top to bottom, and the first null ends the search even if later children are
      // also missing.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.canvas_view;
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      SeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_brightness;
      SeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_size;
      SeekBar thirdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeekBar == null) {
        break missingId;
      }

      id = R.id.firstSpinner;
      Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.secondSpinner;
      Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      if (rowBinding == null) {
        break missingId;
      }
      // Called before the three text views are looked up, so the nested binding is built even if a
      // text view later turns out to be missing.
      InputRowBinding inputRow = InputRowBinding.bind(rowBinding);

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at this point, so a root of another type throws
      // ClassCastException after all eighteen lookups succeed.
      return new MainScreenBinding((CoordinatorLayout) rootView, button, canvasView, topLayout,
          bottomLayout, firstImage, secondImage, thirdImage, circleView, imageView, firstSeekBar,
          secondSeekBar, thirdSeekBar, firstSpinner, secondSpinner, inputRow, firstText,
          secondText, thirdText);
    }
    // For example, if seek_bar_brightness is absent, id holds that value here and the message ends
    // with its package:id/seek_bar_brightness name.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
