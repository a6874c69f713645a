package wallet;

import com.meltatra.longtunman.feature.walletPrepare.activity.WalletPrepareActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface WalletPrepareInjector {
    void inject(WalletPrepareActivity target);
}
