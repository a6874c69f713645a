/*
 * Single-method contract that binds one FeedItem into a
 * BaseHorizontalListView.HorizontalListViewModel.
 */
package app.ui.grouped;

import app.feed.dao.FeedItem;

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView;

public interface ItemBinder {
    void bindItem(FeedItem data, BaseHorizontalListView.HorizontalListViewModel holder);
}
