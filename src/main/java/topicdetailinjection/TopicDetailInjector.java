package topicdetailinjection;

import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity;

public interface TopicDetailInjector {

    /**
     * The injection call TopicDetailBaseActivity makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity);
}
