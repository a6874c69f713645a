package pb0;

import com.meltatra.longtunman.feature.sponsor.business.create.activity.BusinessCreateActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessCreateInjector {
    void injectBusinessCreateActivity(BusinessCreateActivity target);
}
