package tc0;

import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.activity.FundDetailActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface FundDetailComponent {
    void inject(FundDetailActivity target);
}
