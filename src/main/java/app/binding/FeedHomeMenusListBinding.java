package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenusHorizontalListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_feed_home_menus_list.xml} layout file
 */
public final class FeedHomeMenusListBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final LinearLayout root;
  @NonNull public final FeedHomeMenusHorizontalListView homeMenusList;

  private FeedHomeMenusListBinding(
      @NonNull LinearLayout root,
      @NonNull FeedHomeMenusHorizontalListView homeMenusList
  ) {
    this.root = root;
    this.homeMenusList = homeMenusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to FeedHomeMenusListBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static FeedHomeMenusListBinding bind(@NonNull View rootView) {
    // With one required view the check is written inline instead of using a labeled block. The
    // same id is used again to build the error message.
    FeedHomeMenusHorizontalListView homeMenusList = ViewBindings.findChildViewById(rootView, R.id.vFeedHomeMenusHorizontalList);
    if (homeMenusList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vFeedHomeMenusHorizontalList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new FeedHomeMenusListBinding((LinearLayout) rootView, homeMenusList
    );
  }

  /**
   * ViewBinding for {@link R.layout#view_feed_home_menus_list}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static FeedHomeMenusListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false returns the inflated view rather than the parent, so bind receives the
    // layout's own root. It is attached by hand below when asked.
    View view = inflater.inflate(R.layout.view_feed_home_menus_list, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
