/*
 * Holds a fixed array of six Invest singletons, Latest through Popular, in the order listed;
 * getTabs returns that same array on every call.
 */
package com.meltatra.longtunman.feature.feed.screen;

public abstract class FeedScreenTabs {

    private static final Invest[] tabs = new Invest[]{
            Invest.Latest.INSTANCE,
            Invest.Favorite.INSTANCE,
            Invest.OfficialAccount.OfficialAccountAll.INSTANCE,
            Invest.Post.INSTANCE,
            Invest.Question.INSTANCE,
            Invest.Popular.INSTANCE,
    };

    public static final Invest[] getTabs() {
        return tabs;
    }
}
