package app.feed3;

import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SingleFeedListener {
    void onSingleFeed(SingleFeedActivity target);
}
