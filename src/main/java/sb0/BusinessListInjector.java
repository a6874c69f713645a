package sb0;

import com.meltatra.longtunman.feature.sponsor.business.list.activity.BusinessListActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessListInjector {
    void injectBusinessListActivity(BusinessListActivity target);
}
