/*
 * Fills the dependency fields of an account-delete activity instance.
 */
package app.accountsettings.inject;

import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsAccountDeleteActivity;

public interface AccountDeleteInjector {
    void inject(AccountSettingsAccountDeleteActivity activity);
}
