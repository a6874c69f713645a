package app.feed.discover;

public interface ComponentInjector {
    /**
     * HiltActivityBase casts generatedComponent() to this type and calls it at most once per instance.
     */
    void inject(FeedDiscoverFragment target);
}
