/*
 * Static setters that place one dependency each into public fields of the account-settings
 * activity. They do no checks, and the order of calls does not matter because each one touches a
 * different field.
 */
package app.accountsettings.inject;

import com.branotix.core.authentication.BditAuthUtil;
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity;
import com.meltatra.longtunman.feature.service.audio.AudioService2;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;

import app.auth.flow.ErrorDispatcher;

import app.ui.alert.AlertFactory;

public abstract class AccountSettingsActivityFields {

    /**
     * The AlertFactory is stored in the navigator field.
     */
    public static void injectRepository(AccountSettingsActivity instance, AlertFactory repository) {
        instance.navigator = repository;
    }

    public static void injectAudioService(AccountSettingsActivity instance, AudioService2 audioService) {
        instance.audioService = audioService;
    }

    public static void injectAuthUtil(AccountSettingsActivity instance, BditAuthUtil authUtil) {
        instance.authUtil = authUtil;
    }

    /**
     * The ErrorDispatcher is stored in the dialogManager field.
     */
    public static void injectPreferences(AccountSettingsActivity instance, ErrorDispatcher preferences) {
        instance.dialogManager = preferences;
    }

    public static void injectUploadService(AccountSettingsActivity instance, UploadCoordinator uploadService) {
        instance.uploadService = uploadService;
    }
}
