/*
 * Supplies a FundInfoProvider derived from the WalletRepository by
 * AppModule.INSTANCE.bindFundManager, throwing NullPointerException instead of returning a null
 * result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.wallet.FundInfoProvider;
import app.wallet.WalletRepository;

public abstract class FundInfoProviderFactory implements Factory {
    public static FundInfoProvider provide(WalletRepository walletRepository) {
        return (FundInfoProvider) Preconditions.checkNotNull(AppModule.INSTANCE.bindFundManager(walletRepository));
    }
}
