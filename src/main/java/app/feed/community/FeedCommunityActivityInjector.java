/*
 * Lets a generated component inject dependencies into a FeedCommunityActivity.
 */
package app.feed.community;

import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity;

public interface FeedCommunityActivityInjector {
  void inject(FeedCommunityActivity activity);
}
