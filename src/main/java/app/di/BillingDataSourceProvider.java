/*
 * Exposes a PurchaseRepository as the billing DataSource via
 * AppModule.INSTANCE.bindLocalCacheBillingClient, then casts the result and throws
 * NullPointerException if it is null.
 */
package app.di;

import app.billing.DataSource;
import app.composer.autosave.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BillingDataSourceProvider implements Factory {
    public static DataSource provide(PurchaseRepository purchaseRepository) {
        return (DataSource) Preconditions.checkNotNull(AppModule.INSTANCE.bindLocalCacheBillingClient(purchaseRepository));
    }
}
