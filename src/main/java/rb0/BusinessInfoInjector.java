package rb0;

import com.meltatra.longtunman.feature.sponsor.business.info.activity.BusinessInfoActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessInfoInjector {
    void injectBusinessInfoActivity(BusinessInfoActivity target);
}
