package topicloginjection;

import com.meltatra.longtunman.feature.topic.log.activity.ZalreVioActivity;

public interface ZalreVioInjector {

    /**
     * The injection call ZalreVioBaseActivity makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectZalreVioActivity(ZalreVioActivity zalreVioActivity);
}
