/*
 * Component contract that injects dependencies into a SearchCommunityActivity.
 */
package searchcommunity;

import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity;

public interface SearchCommunityInjector {
    void inject(SearchCommunityActivity instance);
}
