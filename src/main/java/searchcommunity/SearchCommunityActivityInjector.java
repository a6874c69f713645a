package searchcommunity;

import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SearchCommunityActivityInjector {
    void inject(SearchCommunityActivity target);
}
