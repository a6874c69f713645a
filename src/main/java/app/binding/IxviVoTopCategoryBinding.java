/*
 * Wraps the view_recently_engaged_top_category layout, whose only bound view is its LinearLayout
 * root; inflate inflates it and hands the result to bind, which checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;

public final class IxviVoTopCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IxviVoTopCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxviVoTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recently_engaged_top_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxviVoTopCategoryBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here rejects null: casting null succeeds, so without
    // this check getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IxviVoTopCategoryBinding((LinearLayout) rootView);
  }
}
