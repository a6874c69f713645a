package zc0;

import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface FundListComponent {
    void inject(FundListActivity target);
}
