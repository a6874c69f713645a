/*
 * Binds the trending-search see-more layout and exposes its single MaterialButton. inflate creates
 * the tree, adds it to parent only when asked, and delegates to bind. bind requires the btnSeeAll
 * child and otherwise throws a NullPointerException naming it.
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

public final class MelnoRenSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSeeAll;

  private MelnoRenSeeMoreBinding(@NonNull LinearLayout rootView,
                                       @NonNull MaterialButton seeAllButton) {
    this.rootView = rootView;
    this.btnSeeAll = seeAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnoRenSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class inflates view_trending_search_see_more. The button ID btnSeeAll is the same one
    // SearchSeeMoreBinding looks up in its own layout.
    View root = inflater.inflate(R.layout.view_trending_search_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnoRenSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      MaterialButton seeAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      return new MelnoRenSeeMoreBinding((LinearLayout) rootView, seeAllButton);
    }
    // On a missing button, getResourceName turns R.id.btnSeeAll into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
