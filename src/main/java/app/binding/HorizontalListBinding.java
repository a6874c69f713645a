/*
 * Wraps the horizontal list layout so callers get its HorizontalRecyclerView typed. inflate builds
 * and optionally attaches the tree, then bind finds the single required child by ID. If that child
 * is absent, bind throws a NullPointerException naming the ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the layout ID hlist_view; it is the only child this binding exposes besides the
   * root.
   */
  @NonNull
  public final HorizontalRecyclerView hlistView;

  private HorizontalListBinding(@NonNull LinearLayout rootView,
                                @NonNull HorizontalRecyclerView horizontalList) {
    this.rootView = rootView;
    this.hlistView = horizontalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hlist_view;
      HorizontalRecyclerView horizontalList =
          (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      // Reached only when the child was found; the root must be a LinearLayout or the cast throws.
      return new HorizontalListBinding((LinearLayout) rootView, horizontalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
