/*
 * Declares a single inject method that takes a DiamondTransactionsActivity, so implementers can
 * supply the dependencies that activity needs.
 */
package app.diamond;

import com.meltatra.longtunman.feature.diamond.transactions.activity.DiamondTransactionsActivity;

public interface DiamondTransactionsInjector {

    /**
     * Inject Activity.
     * @param diamondTransactionsActivity The diamondTransactionsActivity.
     */
    void inject(DiamondTransactionsActivity diamondTransactionsActivity);
}
