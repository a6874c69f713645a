/*
 * Binds R.layout.view_menu_loading, a ConstraintLayout with no children exposed as fields, so
 * getRoot is the only view the binding gives access to. inflate builds the tree and passes it to
 * bind, which checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class MenuLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MenuLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoadingBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuLoadingBinding((ConstraintLayout) rootView);
  }
}
