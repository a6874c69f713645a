package hiddenaccount;

import com.meltatra.longtunman.feature.accountList.hiddenAccount.activity.HiddenAccountActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface HiddenAccountInjector {
    void injectHiddenAccount(HiddenAccountActivity target);
}
