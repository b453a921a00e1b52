/*
 * Wraps an existing Toolbar view without inflating a layout; bind only rejects null and casts, so
 * a root of any other type throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the included toolbar. The Toolbar is the root and no child is looked up.
 */
public final class InputRowBinding implements ViewBinding {
  private final Toolbar rootView;

  private InputRowBinding(Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static InputRowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InputRowBinding((Toolbar) rootView);
  }
}
