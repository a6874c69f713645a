/*
 * Static setters that each write one dependency straight into a public field of the logout
 * activity. Each setter overwrites its field without checks, so calling one twice keeps only the
 * last value.
 */
package app.accountsettings.inject;

import com.branotix.core.authentication.BditAuthUtil;
import com.meltatra.longtunman.feature.accountSettings.activity.AccountLogoutActivity;
import com.meltatra.longtunman.feature.service.audio.AudioService2;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;

import app.auth.flow.ErrorDispatcher;

import app.ui.alert.AlertFactory;

public abstract class AccountLogoutActivityFields {

    public static void injectAuthUtil(AccountLogoutActivity instance, BditAuthUtil authUtil) {
        instance.authUtil = authUtil;
    }

    public static void injectAudioService(AccountLogoutActivity instance, AudioService2 audioService) {
        instance.audioService = audioService;
    }

    /**
     * Despite the parameter name, the ErrorDispatcher is stored in the activity's errorDialog
     * field.
     */
    public static void injectPreferences(AccountLogoutActivity instance, ErrorDispatcher preferences) {
        instance.errorDialog = preferences;
    }

    public static void injectUploadClient(AccountLogoutActivity instance, UploadCoordinator uploadClient) {
        instance.uploadClient = uploadClient;
    }

    /**
     * The AlertFactory passed here ends up in the alertDialog field, not in any repository field.
     */
    public static void injectRepository(AccountLogoutActivity instance, AlertFactory repository) {
        instance.alertDialog = repository;
    }
}
