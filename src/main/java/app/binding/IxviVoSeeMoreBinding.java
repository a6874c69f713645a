/*
 * Binds view_recently_engaged_see_more, whose LinearLayout root must contain a MaterialButton with
 * the id btnSeeMore. inflate creates the tree, and bind looks up that one button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IxviVoSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSeeMore;

  private IxviVoSeeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSeeMore) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxviVoSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the add below calls
    // parent.addView directly.
    View root = inflater.inflate(R.layout.view_recently_engaged_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxviVoSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSeeMore;
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      // This is reached only if the button was found. Casting the root throws ClassCastException
      // when bind is given a view that is not a LinearLayout.
      return new IxviVoSeeMoreBinding((LinearLayout) rootView, btnSeeMore);
    }
    // R.id.btnSeeMore is the only id ever tried, so the message always names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
