/*
 * Builds the authentication-side objects from dependencies supplied by the caller, and the object
 * holds no state of its own. Each provide function takes what it needs as parameters and returns
 * either a newly built instance or the argument it was given. provideCurrentUser is the central
 * one: it wires an ItemListCache and a CurrentUserProvider to each other. Its result is a
 * parameter of both provideBditAuthUtil and provideCurrentUserDelegate, so it has to be resolved
 * before either of them. Two functions only re-expose an implementation under its interface type.
 */
package app.auth.di

import app.analytics.AnalyticsLogger
import app.analytics.Clock
import context.ContextProvider
import app.data.remote.ABTestingRepository
import app.data.remote.ABTestingRepositoryImpl
import app.data.remote.SortOrderRepository as CurrentUserConfigManager
import app.data.remote.NotificationDeregistrationService
import app.data.remote.SortOrderRepositoryImpl
import com.branotix.core.authentication.BditAuthUtil
import com.branotix.core.authentication.CurrentUserProvider
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import app.fontscale.FontScaleStore
import app.graphql4.GraphqlClient
import localization.LocaleManager
import app.notifications.NotificationChannels
import app.prefs.AppPreferences
import app.prefs.CurrentUserPreferences
import app.auth5.ItemListCache
import app.auth5.TokenProvider
import app.stat2.SinkManager
import app.theme.ThemeManager
import app.business.data.BusinessRepository
import app.business.data.ImageSizes

object AuthModule {

    /**
     * Puts the GraphQL client and the preferences into a new NotificationDeregistrationService for
     * this BditAuthUtil, and also passes the same client on directly.
     */
    fun provideBditAuthUtil(
        currentUserProvider: CurrentUserProvider,
        sharedPrefUtil: AppPreferences,
        bditApolloClient: GraphqlClient,
        sinkManager: SinkManager,
        contextProvider: ContextProvider,
        notificationsManager: NotificationChannels
    ): BditAuthUtil {
        return BditAuthUtil(
            currentUserProvider,
            NotificationDeregistrationService(
                bditApolloClient,
                sharedPrefUtil
            ),
            sinkManager,
            bditApolloClient,
            contextProvider,
            notificationsManager
        )
    }

    /**
     * Every call creates a new cache, a new provider and its own
     * NotificationDeregistrationService. That service is separate from the one built in
     * provideBditAuthUtil, even when both get the same client and preferences.
     */
    fun provideCurrentUser(
        firebaseAuth: FirebaseAuth,
        externalAnalyticsUtil: AnalyticsLogger,
        sharedPrefUtil: AppPreferences,
        crashlyticsWrapper: Clock,
        businessUtil: BusinessRepository,
        loginManager: LoginManager,
        contextProvider: ContextProvider,
        languageManager: LocaleManager,
        themeModeManager: ThemeManager,
        apolloClient: GraphqlClient,
        tokenProvider: TokenProvider,
        photoSizeUtil: ImageSizes,
        fontManager: FontScaleStore,
        aBTestingManager: ABTestingRepository,
        currentUserConfigManager: CurrentUserConfigManager
    ): CurrentUserProvider =
        ItemListCache(businessUtil).let {
            // The cache and the provider refer to each other. The cache is built first so it can
            // be passed in here, and the finished provider is handed back to it through
            // currentUser before this returns.
            CurrentUserProvider(
                firebaseAuth,
                externalAnalyticsUtil,
                sharedPrefUtil,
                crashlyticsWrapper,
                businessUtil,
                loginManager,
                contextProvider,
                languageManager,
                themeModeManager,
                apolloClient,
                tokenProvider,
                it,
                NotificationDeregistrationService(apolloClient, sharedPrefUtil),
                photoSizeUtil,
                fontManager,
                aBTestingManager,
                currentUserConfigManager
            ).also { user -> it.currentUser = user }
        }

    /**
     * Binds ABTestingRepositoryImpl to the ABTestingRepository type by returning the same instance
     * unchanged.
     */
    fun provideABTestingManager(aBTestingManager: ABTestingRepositoryImpl): ABTestingRepository {
        return aBTestingManager
    }

    /**
     * CurrentUserConfigManager is an import alias of SortOrderRepository, so this returns the
     * SortOrderRepositoryImpl argument under that type.
     */
    fun provideCurrentUserConfigManager(currentUserConfigManager: SortOrderRepositoryImpl): CurrentUserConfigManager {
        return currentUserConfigManager
    }

    /**
     * Reads profile once, at provide time, so consumers get the object the property held at that
     * moment.
     */
    fun provideCurrentUserDelegate(currentUserProvider: CurrentUserProvider): CurrentUserPreferences =
        currentUserProvider.profile
}
