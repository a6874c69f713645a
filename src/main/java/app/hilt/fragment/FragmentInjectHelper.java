/*
 * Single static setter that writes a TopicManager into a FollowingAccountFragment's
 * screenNavigator field, with no null check.
 */
package app.hilt.fragment;

import app.repository.TopicManager;

public abstract class FragmentInjectHelper {

    public static void injectFragmentField(FollowingAccountFragment fragment, TopicManager topicManagerdailyHoroscopePredictionDetailScreen) {

        fragment.screenNavigator = topicManagerdailyHoroscopePredictionDetailScreen;
    }
}
