package selectpost;

import com.meltatra.longtunman.feature.series.selectPost.activity.CalbeDexPostActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SelectPostInjector {
    void inject(CalbeDexPostActivity target);
}
