/*
 * Wraps a LinearLayout root with no child references, so inflate and bind only produce the root
 * for getRoot.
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

public final class BusinessListCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private BusinessListCreateBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessListCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true the view is added below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_business_list_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessListCreateBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only check is this explicit null test; a root that is not
    // a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BusinessListCreateBinding((LinearLayout) rootView);
  }
}
