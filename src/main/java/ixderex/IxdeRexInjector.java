package ixderex;

import com.meltatra.longtunman.feature.topic.suggest.activity.IxdeRexActivity;

public interface IxdeRexInjector {

    /**
     * The injection call IxdeRexActivityBase makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectIxdeRexActivity(IxdeRexActivity ixdeRexActivity);
}
