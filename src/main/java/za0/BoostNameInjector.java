package za0;

import com.meltatra.longtunman.feature.sponsor.boost.name.activity.EditBoostNameActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BoostNameInjector {
    void injectEditBoostNameActivity(EditBoostNameActivity target);
}
