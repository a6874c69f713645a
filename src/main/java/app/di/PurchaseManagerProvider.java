/*
 * Supplies the PurchaseManager from AppModule.INSTANCE.providePurchaseManager with no inputs,
 * rejecting a null result with NullPointerException.
 */
package app.di;

import app.billing.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PurchaseManagerProvider implements Factory {
    public static PurchaseManager provide() {
        return (PurchaseManager) Preconditions.checkNotNull(AppModule.INSTANCE.providePurchaseManager());
    }
}
