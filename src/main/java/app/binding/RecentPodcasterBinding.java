/*
 * Binds the recent podcaster layout, whose root view is itself the
 * RecentPodcasterHorizontalListView. bind does no ID lookup: it rejects a null root and casts, so
 * rootView and recentPodcasterList refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.podcast.RecentPodcasterHorizontalListView;

import androidx.viewbinding.ViewBinding;

public final class RecentPodcasterBinding implements ViewBinding {
  @NonNull
  private final RecentPodcasterHorizontalListView rootView;

  @NonNull
  public final RecentPodcasterHorizontalListView recentPodcasterList;

  private RecentPodcasterBinding(@NonNull RecentPodcasterHorizontalListView rootView,
                                 @NonNull RecentPodcasterHorizontalListView recentPodcasterList) {
    this.rootView = rootView;
    this.recentPodcasterList = recentPodcasterList;
  }

  @Override
  @NonNull
  public RecentPodcasterHorizontalListView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPodcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_recent_podcaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPodcasterBinding bind(@NonNull View rootView) {
    // Besides the cast, this check is the only way bind can fail; it throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view class.
    RecentPodcasterHorizontalListView recentPodcasterList = (RecentPodcasterHorizontalListView) rootView;

    return new RecentPodcasterBinding((RecentPodcasterHorizontalListView) rootView,
        recentPodcasterList);
  }
}
