/*
 * Exposes the BillingManager as an ItemListener through AppModule.INSTANCE.bindItemListener,
 * throwing NullPointerException if the module returns null.
 */
package app.di;

import app.billing.BillingManager;
import app.billing.ItemListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ItemListenerProvider implements Factory {
    public static ItemListener provide(BillingManager billingManager) {
        return (ItemListener) Preconditions.checkNotNull(AppModule.INSTANCE.bindItemListener(billingManager));
    }
}
