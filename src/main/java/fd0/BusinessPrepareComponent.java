package fd0;

import com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity.BusinessPrepareActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface BusinessPrepareComponent {
    void inject(BusinessPrepareActivity target);
}
