/*
 * Fills the dependency fields of an account-settings activity instance.
 */
package app.accountsettings.inject;

import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity;

public interface AccountSettingsInjector {
    void inject(AccountSettingsActivity activity);
}
