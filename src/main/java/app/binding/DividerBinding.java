/*
 * Wraps the view_divider layout, whose root is the only view it exposes. bind has no children to
 * look up, so divider and getRoot both return the same View. inflate creates that view unattached
 * and optionally adds it to parent before binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private DividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-id lookups other bindings use, and gives
    // the plain message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View divider = rootView;

    return new DividerBinding(rootView, divider);
  }
}
