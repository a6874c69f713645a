/*
 * Binds view_boost_manager_post_boosted_empty, a layout whose binding exposes only its
 * LinearLayout root, with no child references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class SyteVanPostBoostedEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private SyteVanPostBoostedEmptyBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SyteVanPostBoostedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params at inflation time; it is attached below, and only when
    // requested.
    View root = inflater.inflate(R.layout.view_boost_manager_post_boosted_empty, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyteVanPostBoostedEmptyBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test and the cast below. A null
    // rootView gives a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SyteVanPostBoostedEmptyBinding((LinearLayout) rootView);
  }
}
