package app.di

import account.viewmodel.AuthViewModel
import account.viewmodel.LoginNavigationViewModel
import account.viewmodel.LoginVerifyOtpViewModel
import account.viewmodel.PhoneLoginViewModel
import account.viewmodel.RegisterAgeViewModel
import account.viewmodel.RegisterViewModel
import analytics3.AnalyticsTracker
import android.util.DisplayMetrics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.analytics.FacebookLoggerProvider
import app.audio.AudioPlayTimeStoreManager
import app.auth.di.AuthModule
import app.auth.dialog.LoginPromptDialogs
import app.auth.flow.AuthRouter
import app.auth.flow.ErrorDispatcher
import app.auth5.TokenProvider
import app.base2.ActivityInjector
import app.base2.BaseActivity
import app.base2.FragmentInjector
import app.base2.LocationFragment
import app.billing.BillingManager
import app.business.data.BusinessRepository
import app.business.data.ImageSizes
import app.business.data.PageRepository
import app.cache2.DiskCacheCleaner
import com.meltatra.longtunman.util.BditFileUtil
import app.compat.CompatibilityChecker
import app.composer.autosave.PurchaseRepository
import app.config5.RemoteConfigRepository
import app.countrypicker.CountryPickerInjector
import app.data.remote.ABTestingRepositoryImpl
import app.data.remote.SortOrderRepositoryImpl
import app.debug.stats.DebugStatStore
import app.deeplink.DeepLinkRouter
import app.executor2.AppExecutors
import app.feed.util.FeedActionHandler
import app.wallet.WalletRepository
import app.feed.util.LoginRedirect
import app.feed.util.TextTruncator
import app.flags5.RemoteFlags
import app.fontscale.FontScaleProvider
import app.fontscale.FontScaleStore
import app.login.LoginActivityInjector
import app.login.LoginNavInjector
import app.marker.SponsorRepositoryImpl
import app.media.MediaRepositoryImpl
import app.notifications.NotificationChannels
import app.prefs.AppPreferences
import app.product.ProductManager
import app.profile.ProfileSyncer
import app.question.QuestionRepository
import app.rating.RatingPrompt
import app.repository.NotificationRepository
import app.repository.SponsorRepository
import app.repository.TopicRepository
import app.screen.BaseActivity as ScreenActivity
import app.theme.ThemeManager
import app.ui.display.DisplayInfoProvider
import app.validation.IntegerValidator
import appstore.AppStoreInteractor
import article.tts.TtsPlayer
import authfragment.LoginPhoneFieldInjector
import authfragment.LoginPhoneFragmentInjector
import authfragment.LoginVerifyOtpFieldInjector
import authfragment.LoginVerifyOtpInjector
import authfragment.RegisterAgeFieldInjector
import authfragment.RegisterAgeInjector
import authfragment.RegisterGenderFieldInjector
import authfragment.RegisterGenderInjector
import authfragment.RegisterNameFieldInjector
import authfragment.RegisterNameInjector
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.FacebookAuthFlow
import com.branotix.core.authentication.flow.GoogleAuthFlow
import com.branotix.core.authentication.flow.PhoneVerificationFlow
import com.branotix.core.fileUpload.FileUploadUtil
import com.branotix.util.dialog.PersistentFooterView
import com.facebook.login.LoginManager
import com.meltatra.longtunman.LongTunManApplication
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment
import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment
import com.meltatra.longtunman.feature.auth.fragment.RegisterAgeFragment
import com.meltatra.longtunman.feature.auth.fragment.RegisterGenderFragment
import com.meltatra.longtunman.feature.auth.fragment.RegisterNameFragment
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.upload.AudioUploadManager
import com.meltatra.longtunman.feature.service.upload.FileUploadManager
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.feature.service.upload.VideoUploadManager
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import data.account.AccountSelectorSource
import java.util.concurrent.Executors
import javax.inject.Provider
import launch.SplashViewModel
import localization.LocaleManager
import location.LocationInfoSource
import network.ConnectionChecker
import network.NetworkConnectionAlert
import network.NetworkMonitor
import app.permission.PermissionChecker
import notification.topics.TopicSubscriber
import playback.stats.AudioStatReporter
import playback.stats.PlaybackStatTracker
import playback.stats.SoundManager
import playback.stats.VideoPlayerManager
import playback.stats.VideoSettingManager
import splashscreen.SplashScreenInjector
import app.push.service.ServiceInjector
import app.push.service.ServiceMemberInjector
import com.meltatra.longtunman.feature.service.firebase.MyFirebaseMessagingService
import com.meltatra.longtunman.feature.service.firebase.SilentNotificationManager

/**
 * The app's one component. Each dependency is built once, on first use, and the application,
 * the screens that cast the component to their injector, and the ViewModels behind
 * `by viewModels()` all get theirs from here.
 */
class SingletonComponent(private val application: LongTunManApplication) :
    ComponentEntryPoints(),
    SplashScreenInjector,
    LoginNavInjector,
    LoginPhoneFragmentInjector,
    LoginVerifyOtpInjector,
    RegisterAgeInjector,
    RegisterGenderInjector,
    RegisterNameInjector,
    CountryPickerInjector,
    ServiceInjector,
    FontScaleProvider {

    private val appPreferences by lazy { AppPreferences(application) }
    private val sharedPreferences by lazy { AppModule.provideSharedPreferences(application) }
    private val contextProvider by lazy { AppModule.provideContextProvider() }
    private val clock by lazy { AppModule.provideClock() }
    private val calendarProvider by lazy { AppModule.provideCalendarProvider() }
    private val scheduler by lazy { AppModule.provideScheduler() }
    private val firebaseAuth by lazy { AppModule.provideFirebaseAuth() }
    private val firebaseAnalytics by lazy { AppModule.provideFirebaseAnalytics() }
    private val debugStatStore by lazy { DebugStatStore() }
    private val analyticsLogger by lazy {
        AnalyticsLogger(FacebookLoggerProvider(application), firebaseAnalytics, contextProvider, scheduler, debugStatStore)
    }
    private val externalAnalyticsUtil by lazy { AppModule.bindExternalAnalyticsUtil(analyticsLogger) }
    private val eventTracker by lazy { AppModule.provideStatsService() }
    private val alertFactory by lazy { AppModule.provideAnalyticsTracker(analyticsLogger) }
    private val localeManager by lazy { LocaleManager(application, appPreferences, application) }
    private val themeManager by lazy { ThemeManager(appPreferences) }
    private val fontScaleStore by lazy { FontScaleStore(appPreferences) }
    private val abTestingRepository by lazy { AuthModule.provideABTestingManager(ABTestingRepositoryImpl()) }
    private val currentUserConfigManager by lazy { AuthModule.provideCurrentUserConfigManager(SortOrderRepositoryImpl()) }
    private val locationInfoProvider by lazy { AppModule.bindLocationInfo(LocationInfoSource(application)) }
    private val tokenProvider by lazy { TokenProvider(application) }
    private val graphqlClient by lazy {
        AppModule.provideApolloClient(
            firebaseAuth, localeManager, tokenProvider, analyticsLogger, appPreferences, abTestingRepository, locationInfoProvider,
        )
    }
    private val imageSizes by lazy {
        val metrics: DisplayMetrics = application.resources.displayMetrics
        ImageSizes(metrics.density, metrics.widthPixels, metrics.heightPixels)
    }
    private val businessRepository by lazy { BusinessRepository(graphqlClient, imageSizes) }
    private val loginManager by lazy { LoginManager.getInstance() }
    private val currentUserProvider by lazy {
        AuthModule.provideCurrentUser(
            firebaseAuth, analyticsLogger, appPreferences, clock, businessRepository, loginManager, contextProvider,
            localeManager, themeManager, graphqlClient, tokenProvider, imageSizes, fontScaleStore, abTestingRepository,
            currentUserConfigManager,
        )
    }
    private val statActionUploader by lazy {
        AppModule.provideSinkManager(localeManager, appPreferences, firebaseAuth, locationInfoProvider, abTestingRepository, debugStatStore)
    }
    private val sinkManager by lazy { AppModule.bindSinkManager(statActionUploader) }
    private val screenNameTracker by lazy { AppModule.provideCompositeAnalytics(statActionUploader, analyticsLogger) }
    private val displayInfoProvider by lazy { DisplayInfoProvider() }
    private val windowMetricsProvider by lazy { AppModule.bindWindowMetricsProvider(displayInfoProvider) }
    private val compatibilityChecker by lazy { CompatibilityChecker(graphqlClient, currentUserProvider) }
    private val appStoreInteractor by lazy { AppStoreInteractor() }
    private val networkConnectionAlert by lazy { NetworkConnectionAlert(alertFactory) }
    private val errorDispatcher by lazy { ErrorDispatcher(networkConnectionAlert, alertFactory, compatibilityChecker, appStoreInteractor) }
    private val notificationChannels by lazy { NotificationChannels() }
    private val ratingPrompt by lazy { RatingPrompt(sharedPreferences, alertFactory) }
    private val bditAuthUtil by lazy {
        AuthModule.provideBditAuthUtil(currentUserProvider, appPreferences, graphqlClient, sinkManager, contextProvider, notificationChannels)
    }
    private val appUrlBuilder by lazy { AppModule.provideWebViewClient(localeManager) }
    private val deepLinkRouter by lazy { DeepLinkRouter(graphqlClient, appUrlBuilder) }
    private val notificationRepository by lazy { NotificationRepository(imageSizes, graphqlClient, deepLinkRouter) }
    private val loginPromptDialogs by lazy { LoginPromptDialogs(alertFactory) }
    private val loginRedirect by lazy { LoginRedirect(contextProvider, loginPromptDialogs) }
    private val phoneVerificationFlow by lazy { PhoneVerificationFlow(firebaseAuth, currentUserProvider, graphqlClient) }
    private val authFlow by lazy {
        AuthFlow(
            FacebookAuthFlow(currentUserProvider, loginManager, firebaseAuth),
            GoogleAuthFlow(contextProvider, currentUserProvider, AppModule.provideWebClientId(application), firebaseAuth),
            phoneVerificationFlow,
            currentUserProvider,
            firebaseAuth,
            eventTracker,
        )
    }
    private val authRouter by lazy { AuthRouter(analyticsLogger, currentUserProvider, firebaseAuth, authFlow) }
    private val defaultRegion by lazy { AppModule.provideCountryConfig(contextProvider) }
    private val remoteConfigRepository by lazy { RemoteConfigRepository(graphqlClient, calendarProvider, ProductManager()) }
    private val articleDataManager by lazy {
        ArticleDataManager(currentUserProvider, imageSizes, graphqlClient, analyticsLogger, remoteConfigRepository)
    }
    private val accountRepository by lazy { AppModule.provideMediaRepository(currentUserProvider, imageSizes, graphqlClient, analyticsLogger) }
    private val pageRepository by lazy { PageRepository(graphqlClient, imageSizes, currentUserProvider) }
    private val questionRepository by lazy { QuestionRepository(imageSizes, graphqlClient, currentUserProvider, remoteConfigRepository) }
    private val sponsorRepository by lazy { SponsorRepository(graphqlClient) }
    private val mediaRepository by lazy { MediaRepositoryImpl(imageSizes, graphqlClient) }
    private val persistentFooterView by lazy { PersistentFooterView() }
    private val networkMonitor by lazy { NetworkMonitor(contextProvider, persistentFooterView, AppModule.provideFooterViewFactory()) }
    private val connectionChecker by lazy { ConnectionChecker(PermissionChecker()) }
    private val fileUploadUtil by lazy { FileUploadUtil(contextProvider, analyticsLogger) }
    private val photosUploader by lazy { PhotosUploader(fileUploadUtil, imageSizes, graphqlClient) }
    private val soundManager by lazy { SoundManager() }
    private val ttsPlayer by lazy {
        TtsPlayer(
            alertFactory, articleDataManager, errorDispatcher, persistentFooterView, soundManager, sinkManager, analyticsLogger,
            contextProvider,
        )
    }
    private val videoSettingManager by lazy { VideoSettingManager(contextProvider, appPreferences, networkMonitor) }
    private val videoPlayerManager by lazy {
        VideoPlayerManager(
            contextProvider, videoSettingManager, PlaybackStatTracker(sinkManager), AudioStatReporter(eventTracker, statActionUploader),
            soundManager,
        )
    }
    private val billingManager by lazy {
        BillingManager(
            application, graphqlClient, imageSizes, currentUserProvider,
            AppModule.bindLocalCacheBillingClient(PurchaseRepository(application)), analyticsLogger,
        )
    }
    private val topicManager by lazy { AppModule.bindTopicManager(TopicRepository(imageSizes, graphqlClient, analyticsLogger)) }
    private val database by lazy { DatabaseModule.provideDatabase(application) }
    private val uploadCoordinator by lazy {
        val files = FileUploadManager(database, graphqlClient, contextProvider, connectionChecker, analyticsLogger)
        UploadCoordinator(
            files, VideoUploadManager(files, database, graphqlClient, appUrlBuilder, contextProvider, analyticsLogger),
            AudioUploadManager(files, database, graphqlClient, appUrlBuilder, contextProvider, analyticsLogger),
        )
    }
    private val audioService by lazy { AudioService2(application) }
    private val topicSubscriber by lazy { TopicSubscriber(appPreferences, externalAnalyticsUtil, currentUserProvider) }
    private val silentNotificationManager by lazy { SilentNotificationManager() }

    override val store get() = fontScaleStore

    override fun viewModelProviders(savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> = mapOf(
        SplashViewModel::class.java to Provider {
            SplashViewModel(notificationRepository, compatibilityChecker, currentUserProvider, deepLinkRouter, loginRedirect, authRouter)
        },
        LoginNavigationViewModel::class.java to Provider {
            LoginNavigationViewModel(authRouter, authFlow, phoneVerificationFlow, currentUserProvider, alertFactory, errorDispatcher)
        },
        PhoneLoginViewModel::class.java to Provider {
            PhoneLoginViewModel(
                localeManager, phoneVerificationFlow, authRouter, currentUserProvider, authFlow, contextProvider, analyticsLogger,
                errorDispatcher,
            )
        },
        LoginVerifyOtpViewModel::class.java to Provider {
            LoginVerifyOtpViewModel(
                phoneVerificationFlow, authRouter, authFlow, currentUserProvider, analyticsLogger, contextProvider, networkConnectionAlert,
            )
        },
        AuthViewModel::class.java to Provider { AuthViewModel(currentUserProvider, authRouter) },
        RegisterAgeViewModel::class.java to Provider { RegisterAgeViewModel(currentUserProvider, IntegerValidator(), authRouter) },
        RegisterViewModel::class.java to Provider { RegisterViewModel(authRouter, currentUserProvider, imageSizes) },
    )

    fun inject(application: LongTunManApplication) {
        application.deepLinkManager = AppExecutors(Executors.newSingleThreadExecutor(), application.mainExecutor)
        application.appRatingManager = Provider { ratingPrompt }
        application.languageManager = localeManager
        application.sponsorPurchaseManager = AppModule.bindScreenMarker(SponsorRepositoryImpl(graphqlClient, imageSizes))
        application.themeModeManager = themeManager
        application.externalAnalytics = externalAnalyticsUtil
        application.dataManager = articleDataManager
        application.userManager = accountRepository
        application.internetUtil = Provider { networkMonitor }
        application.networkConnectionStatusProvider = networkMonitor
        application.bditRoomDataBase = database
        application.businessUtil = businessRepository
        application.analyticsUtil = AppModule.bindSinkUtil(AnalyticsTracker(graphqlClient))
        application.fundManager = Provider { WalletRepository(graphqlClient, analyticsLogger) }
        application.appSettings = debugStatStore
        application.bditApolloClient = graphqlClient
        application.appConfigProvider = remoteConfigRepository
        application.bditQuestionManager = questionRepository
        application.diamondManager = AppModule.bindItemListener(billingManager)
        application.firebaseAnalytics = firebaseAnalytics
        application.sharedPrefUtil = appPreferences
        application.heartbeat = ProfileSyncer(currentUserProvider, graphqlClient)
        application.videoSettingManager = videoSettingManager
        application.uploadClient = Provider { uploadCoordinator }
        application.remoteConfigManager = RemoteFlags()
        application.audioClient = audioService
        application.accountSelectorHelper = AccountSelectorSource(contextProvider, pageRepository, accountRepository)
        application.videoManager = videoPlayerManager
        application.screenManager = displayInfoProvider
        application.notificationSettingManager = topicSubscriber
        application.textUtil = TextTruncator()
        application.textToSpeechUtil = ttsPlayer
        application.feedItemActionUtil =
            FeedActionHandler(currentUserProvider, contextProvider, loginRedirect, appUrlBuilder, deepLinkRouter, appStoreInteractor)
        application.audioLastPlayTimeStore = AudioPlayTimeStoreManager(application)
        application.topicManager = topicManager
        application.glideManager = DiskCacheCleaner(appPreferences)
        application.bditFileUtil = Provider { BditFileUtil() }
        application.bditUrlPaths = appUrlBuilder
        application.sinkManager = sinkManager
        application.photoSizeUtil = imageSizes
        application.currentUserProvider = currentUserProvider
        application.crashReporter = clock
    }

    private fun injectScreen(activity: ScreenActivity) {
        activity.themeManager = themeManager
        activity.languageManager = localeManager
        activity.sinkManager = sinkManager
        activity.externalAnalyticsUtil = eventTracker
        activity.analyticSettingManager = screenNameTracker
        activity.screenManager = windowMetricsProvider
        activity.fontManager = fontScaleStore
    }

    private fun injectBase(activity: BaseActivity) {
        injectScreen(activity)
        ActivityInjector.injectTracker(activity, ratingPrompt)
        ActivityInjector.injectDjSession(activity, appStoreInteractor)
        ActivityInjector.injectDataStore(activity, articleDataManager)
        ActivityInjector.injectPreferences(activity, loginPromptDialogs)
        ActivityInjector.injectNavigator(activity, alertFactory)
        ActivityInjector.injectUploadManager(activity, graphqlClient)
        ActivityInjector.injectRouter(activity, errorDispatcher)
        ActivityInjector.injectBillingClient(activity, deepLinkRouter)
        ActivityInjector.injectPresenter(activity, questionRepository)
        ActivityInjector.injectWebViewClient(activity, appUrlBuilder)
        ActivityInjector.injectUserProvider(activity, currentUserProvider)
        ActivityInjector.injectEventBus(activity, sponsorRepository)
        ActivityInjector.injectConfig(activity, mediaRepository)
        ActivityInjector.injectCache(activity, connectionChecker)
        ActivityInjector.injectImageLoader(activity, loginRedirect)
        ActivityInjector.injectDispatcher(activity, networkMonitor)
        ActivityInjector.injectSession(activity, pageRepository)
        ActivityInjector.injectFooterView(activity, persistentFooterView)
        ActivityInjector.injectLogger(activity, imageSizes)
        ActivityInjector.injectPhotosUploader(activity, photosUploader)
        ActivityInjector.injectLinkHandler(activity, ttsPlayer)
        ActivityInjector.injectViewModelFactory(activity, accountRepository)
    }

    private fun injectLocation(activity: LocationFragment) {
        injectBase(activity)
        FragmentInjector.injectSessionState(activity, locationInfoProvider)
        FragmentInjector.injectDeviceState(activity, appPreferences)
    }

    override fun inject(myFirebaseMessagingService: MyFirebaseMessagingService) {
        ServiceMemberInjector.setPreferences(myFirebaseMessagingService, eventTracker)
        ServiceMemberInjector.setPresenter(myFirebaseMessagingService, topicSubscriber)
        ServiceMemberInjector.setTracker(myFirebaseMessagingService, appPreferences)
        ServiceMemberInjector.setNotifier(myFirebaseMessagingService, silentNotificationManager)
    }

    override fun inject(splashScreenActivity: SplashScreenActivity) {
        splashScreenActivity.sinkManager = sinkManager
        splashScreenActivity.screenManager = windowMetricsProvider
        splashScreenActivity.externalAnalytics = analyticsLogger
        splashScreenActivity.bditErrorDialog = errorDispatcher
        splashScreenActivity.currentUserProvider = currentUserProvider
        splashScreenActivity.compatibilityProvider = compatibilityChecker
        splashScreenActivity.notificationManager = notificationChannels
        splashScreenActivity.appStoreInteractor = appStoreInteractor
        splashScreenActivity.appRatingManager = ratingPrompt
        splashScreenActivity.bditAuthUtil = bditAuthUtil
        splashScreenActivity.sharedPrefUtil = appPreferences
    }

    override fun injectActivity(activity: LoginRegisterNavActivity) {
        injectLocation(activity)
        LoginActivityInjector.injectLoginActivity(activity, authRouter)
    }

    override fun inject(activity: CountryPickerActivity) = injectLocation(activity)

    override fun injectLoginPhone(loginPhoneFragment: LoginPhoneFragment) {
        loginPhoneFragment.sinkManager = sinkManager
        LoginPhoneFieldInjector.injectTracker(loginPhoneFragment, alertFactory)
        LoginPhoneFieldInjector.injectRegionRepository(loginPhoneFragment, errorDispatcher)
        LoginPhoneFieldInjector.injectInAppLink(loginPhoneFragment, deepLinkRouter)
        LoginPhoneFieldInjector.injectUrlPaths(loginPhoneFragment, appUrlBuilder)
        LoginPhoneFieldInjector.injectDefaultRegion(loginPhoneFragment, defaultRegion)
        LoginPhoneFieldInjector.injectModalDisplayUtil(loginPhoneFragment, loginRedirect)
    }

    override fun injectLoginVerifyOtp(loginVerifyOTPFragment: LoginVerifyOTPFragment) {
        loginVerifyOTPFragment.sinkManager = sinkManager
        LoginVerifyOtpFieldInjector.injectPreferences(loginVerifyOTPFragment, alertFactory)
        LoginVerifyOtpFieldInjector.injectErrorDialog(loginVerifyOTPFragment, errorDispatcher)
        LoginVerifyOtpFieldInjector.injectTracker(loginVerifyOTPFragment, analyticsLogger)
    }

    override fun injectRegisterAge(registerAgeFragment: RegisterAgeFragment) {
        registerAgeFragment.sinkManager = sinkManager
        RegisterAgeFieldInjector.injectAnalyticsTracker(registerAgeFragment, alertFactory)
        RegisterAgeFieldInjector.injectErrorDialog(registerAgeFragment, errorDispatcher)
        RegisterAgeFieldInjector.injectNetworkConnectionAlert(registerAgeFragment, networkConnectionAlert)
    }

    override fun injectRegisterGender(registerGenderFragment: RegisterGenderFragment) {
        registerGenderFragment.sinkManager = sinkManager
        RegisterGenderFieldInjector.injectAnalyticsTracker(registerGenderFragment, alertFactory)
        RegisterGenderFieldInjector.injectErrorDialog(registerGenderFragment, errorDispatcher)
        RegisterGenderFieldInjector.injectNetworkConnectionAlert(registerGenderFragment, networkConnectionAlert)
    }

    override fun injectRegisterName(registerNameFragment: RegisterNameFragment) {
        registerNameFragment.sinkManager = sinkManager
        RegisterNameFieldInjector.injectAppConfigProvider(registerNameFragment, remoteConfigRepository)
        RegisterNameFieldInjector.injectAnalytics(registerNameFragment, alertFactory)
        RegisterNameFieldInjector.injectErrorDialog(registerNameFragment, errorDispatcher)
        RegisterNameFieldInjector.injectNetworkConnectionAlert(registerNameFragment, networkConnectionAlert)
    }
}
