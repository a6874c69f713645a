/*
 * Exposes an InvestSecurityRepository as the InvestSecurityBinding type by passing it to
 * AppModule.INSTANCE.bindInvestSecurityManager; the cast result is checked, so callers get a
 * NullPointerException rather than null.
 */
package app.di;

import app.repository.InvestSecurityBinding;
import app.repository.InvestSecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InvestSecurityBindingProvider implements Factory {
    public static InvestSecurityBinding provide(InvestSecurityRepository investSecurityRepository) {
        return (InvestSecurityBinding) Preconditions.checkNotNull(AppModule.INSTANCE.bindInvestSecurityManager(investSecurityRepository));
    }
}
