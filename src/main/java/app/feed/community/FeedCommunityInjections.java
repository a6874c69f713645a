/*
 * Copies a RemoteConfigRepository straight into a FeedCommunityActivity field, which must
 * therefore stay visible to this package.
 */
package app.feed.community;

import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity;

import app.config5.RemoteConfigRepository;

public abstract class FeedCommunityInjections {
  public static void injectRemoteConfigRepository(FeedCommunityActivity activity, RemoteConfigRepository remoteConfigRepository) {
    activity.viewModelFactory = remoteConfigRepository;
  }
}
