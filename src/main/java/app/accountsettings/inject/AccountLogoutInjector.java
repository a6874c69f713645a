/*
 * Fills the dependency fields of a logout activity instance.
 */
package app.accountsettings.inject;

import com.meltatra.longtunman.feature.accountSettings.activity.AccountLogoutActivity;

public interface AccountLogoutInjector {
    void inject(AccountLogoutActivity activity);
}
