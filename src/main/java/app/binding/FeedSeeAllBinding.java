/*
 * Binds the view_feed_see_all layout: a LinearLayout root that holds a MaterialButton. inflate
 * builds the tree unattached, optionally adds it to parent, and calls bind. bind finds btnSeeAll
 * by id and reuses the root as the container field.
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

public final class FeedSeeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton btnSeeAll;

  private FeedSeeAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MaterialButton btnSeeAll) {
    this.rootView = rootView;
    this.container = container;
    this.btnSeeAll = btnSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSeeAllBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    // Only btnSeeAll is looked up, so it is the only id the exception can ever name.
    missingId: {
      id = R.id.btnSeeAll;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // container is the root itself, taken by cast rather than by id, so container and getRoot
      // return the same LinearLayout. The cast throws ClassCastException if the root is another
      // type.
      LinearLayout container = (LinearLayout) rootView;

      return new FeedSeeAllBinding((LinearLayout) rootView, container, btnSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
