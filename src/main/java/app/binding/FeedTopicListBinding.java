/*
 * Wraps the view_feed_topic_list layout, whose root is a MenuHListView that is also exposed as
 * vMenuHList, so both fields hold one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView;
import androidx.viewbinding.ViewBinding;

public final class FeedTopicListBinding implements ViewBinding {
  private final MenuHListView rootView;

  public final MenuHListView vMenuHList;

  private FeedTopicListBinding(MenuHListView rootView, MenuHListView menuBar) {
    this.rootView = rootView;
    this.vMenuHList = menuBar;
  }

  @Override
  public MenuHListView getRoot() {
    return rootView;
  }

  public static FeedTopicListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation; it is added to only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedTopicListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    MenuHListView menuBar = (MenuHListView) rootView;

    return new FeedTopicListBinding((MenuHListView) rootView, menuBar);
  }
}
