/*
 * Binds the view_feed_community_joined_and_pinned_list layout, a LinearLayout wrapping one
 * horizontal list view, to typed fields. inflate creates the layout and hands its root to bind.
 * bind finds the list by ID and throws a NullPointerException with the ID's resource name if it is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedAndPinnedHorizontalListView;

public final class FeedCommunityJoinedAndPinnedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedCommunityJoinedAndPinnedHorizontalListView vHorizontalList;

  private FeedCommunityJoinedAndPinnedListBinding(@NonNull LinearLayout rootView,
      @NonNull FeedCommunityJoinedAndPinnedHorizontalListView vHorizontalList) {
    this.rootView = rootView;
    this.vHorizontalList = vHorizontalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCommunityJoinedAndPinnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_feed_community_joined_and_pinned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCommunityJoinedAndPinnedListBinding bind(@NonNull View rootView) {
    int id;
    // Apart from the return, the only way out of this block is the break, which leads to the
    // throw.
    missingId: {
      id = R.id.vHorizontalList;
      FeedCommunityJoinedAndPinnedHorizontalListView vHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new FeedCommunityJoinedAndPinnedListBinding((LinearLayout) rootView, vHorizontalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
