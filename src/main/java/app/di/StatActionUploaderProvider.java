/*
 * Builds the StatActionUploader from six inputs: locale manager, app preferences, FirebaseAuth,
 * location info, A/B testing repository and debug stat store. They are passed in that order to
 * AppModule.INSTANCE.provideSinkManager. The result is cast and checked, so a null from the module
 * surfaces as NullPointerException instead of a null dependency.
 */
package app.di;

import analytics3.StatActionUploader;
import app.data.remote.ABTestingRepository;
import app.debug.stats.DebugStatStore;
import localization.LocaleManager;
import app.prefs.AppPreferences;
import location.LocationInfoProvider;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StatActionUploaderProvider implements Factory {
    public static StatActionUploader provide(LocaleManager localeManager, AppPreferences appPreferences, FirebaseAuth firebaseAuth, LocationInfoProvider locationInfoProvider, ABTestingRepository aBTestingRepository, DebugStatStore debugStatStore) {
        return (StatActionUploader) Preconditions.checkNotNull(AppModule.INSTANCE.provideSinkManager(localeManager, appPreferences, firebaseAuth, locationInfoProvider, aBTestingRepository, debugStatStore));
    }
}
