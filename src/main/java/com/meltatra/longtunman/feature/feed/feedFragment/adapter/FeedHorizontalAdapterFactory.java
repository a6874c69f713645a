package com.meltatra.longtunman.feature.feed.feedFragment.adapter;

import app.feed.dao.FeedItem;
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel;

/**
 * Turns one feed item into the model a horizontal list view shows.
 */
public interface FeedHorizontalAdapterFactory {
    
    HorizontalListViewModel createHorizontalAdapter(FeedItem feedItem);
    
    
}
