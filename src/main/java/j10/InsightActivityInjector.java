package j10;

import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface InsightActivityInjector {
    void injectInsightActivity(InsightActivity target);
}
