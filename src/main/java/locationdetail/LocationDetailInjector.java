package locationdetail;

import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface LocationDetailInjector {
    void inject(LocationDetailActivity target);
}
