package qb0;

import com.meltatra.longtunman.feature.sponsor.business.delete.activity.BusinessDeleteActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessDeleteInjector {
    void injectBusinessDeleteActivity(BusinessDeleteActivity target);
}
