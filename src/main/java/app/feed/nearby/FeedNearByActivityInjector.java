/*
 * Lets a generated component inject dependencies into a FeedNearByActivity.
 */
package app.feed.nearby;

import com.meltatra.longtunman.feature.feed.feedTravel.activity.FeedNearByActivity;

public interface FeedNearByActivityInjector {
  void inject(FeedNearByActivity activity);
}
