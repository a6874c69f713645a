package com.meltatra.longtunman.feature.topic.create.activity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface CommunityCreateInjector {
    void injectCommunityCreateActivity(CommunityCreateActivity target);
}
