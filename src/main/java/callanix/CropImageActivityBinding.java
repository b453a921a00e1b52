/*
 * Inflates the crop layout and wraps its root in a view binding whose one view is the crop view.
 */
package callanix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.R;

/**
 * The layout root is itself the CropImageView, so cropImageView and getRoot() return the same
 * object.
 */
public final class CropImageActivityBinding implements ViewBinding {
  private final CropImageView rootView;

  public final CropImageView cropImageView;

  private CropImageActivityBinding(final CropImageView rootView,
      final CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  public CropImageView getRoot() {
    return rootView;
  }

  public static CropImageActivityBinding inflate(final LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not taken from any parent.
    return inflate(inflater, null, false);
  }

  public static CropImageActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs, and addView
    // then attaches that same root; a null parent with attachToParent true throws here.
    final View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropImageActivityBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a CropImageView throws ClassCastException at this cast.
    final CropImageView cropImageView = (CropImageView) rootView;

    return new CropImageActivityBinding(cropImageView, cropImageView);
  }
}
