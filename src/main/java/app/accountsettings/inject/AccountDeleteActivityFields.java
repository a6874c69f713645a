/*
 * Static setters that each store one dependency directly in a public field of the account-delete
 * activity, so an injector can fill the activity from outside its package.
 */
package app.accountsettings.inject;

import com.branotix.core.authentication.BditAuthUtil;
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsAccountDeleteActivity;
import com.meltatra.longtunman.feature.service.audio.AudioService2;

public abstract class AccountDeleteActivityFields {

    public static void injectAuthUtil(AccountSettingsAccountDeleteActivity instance, BditAuthUtil authUtil) {
        instance.authUtil = authUtil;
    }

    public static void injectAudioClient(AccountSettingsAccountDeleteActivity instance, AudioService2 audioClient) {
        instance.audioClient = audioClient;
    }
}
