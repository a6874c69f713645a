package topicfollowinginjection;

import com.meltatra.longtunman.feature.topic.following.activity.FollowingTopicActivity;

public interface FollowingTopicInjector {

    /**
     * The injection call FollowingTopicBaseActivity makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectFollowingTopicActivity(FollowingTopicActivity followingTopicActivity);
}
