package yb0;

import com.meltatra.longtunman.feature.sponsor.business.name.activity.BusinessNameActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessNameComponent {
    void inject(BusinessNameActivity target);
}
