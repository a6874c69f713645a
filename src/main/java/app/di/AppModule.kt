package app.di

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.preference.PreferenceManager
import analytics3.AnalyticsTracker
import analytics3.AnalyticsUtil
import analytics3.StatActionUploader
import app.analytics.AnalyticsLogger
import app.analytics.Clock
import app.analytics.EventTracker
import app.analytics.ExternalAnalyticsUtil
import app.analytics.Scheduler
import app.analytics.ScreenNameTracker
import app.analytics2.LocationRepository
import app.analytics2.LocationRepositoryImpl
import app.async.AsyncAction
import app.async.PhotoDetailRepository
import app.audio.AudioLastPlayTimeStore
import app.auth.flow.PhoneNumberUtils
import app.banner.InternetBannerView
import app.auth2.AuthRetryInterceptor
import app.auth5.TokenProvider
import app.billing.BillingManager
import app.billing.DataSource
import app.billing.ItemListener
import app.business.data.ImageSizes
import app.clock.CalendarProvider
import app.composer.autosave.PurchaseRepository
import app.data.remote.ABTestingRepository
import app.debug.stats.DebugStatStore
import app.feed.util.MessageDisplayer
import app.feed7.FeedRepository
import app.feed7.FeedRepositoryImpl
import app.flags5.RemoteFlags
import app.graphql4.CalendarAdapter
import app.graphql4.GraphqlClient
import app.injection2.AppConfig
import app.injection2.ApplicationHolder
import app.marker.ScreenMarker
import app.marker.SponsorRepositoryImpl
import app.media.MediaRepositoryImpl
import app.media.PostModelFactory
import app.network.AppVersionInterceptor
import app.network.AuthInterceptor
import app.network.FirebaseAuthWaitInterceptor
import app.network.GraphqlAnalyticsInterceptor
import app.network.HeaderInterceptor
import app.network.ServiceUnavailableRetryInterceptor
import app.prefs.AppPreferences
import app.provider.IdentifierProvider
import app.question.QuestionDataSource
import app.repository.AccountRepository
import app.repository.InvestSecurityBinding
import app.repository.InvestSecurityRepository
import app.repository.TopicManager
import app.repository.TopicRepository
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.ui.display.DisplayInfoProvider
import app.ui.display.WindowMetricsProvider
import app.wallet.FundInfoProvider
import app.wallet.WalletRepository
import com.branotix.core.authentication.AccountSource
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.dialog.PersistentFooterView
import com.branotix.util.webview.AppUrlBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.UploadManager
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import com.meltatra.longtunman.manager.data.ArticleDataManager
import context.ContextProvider
import app.flags5.FlagsRepository
import localization.LocaleManager
import location.LocationInfoProvider
import location.LocationInfoSource
import network.NetworkMonitor
import playback.stats.PlaybackController
import playback.stats.VideoPlayerManager
import app.audio.AudioPlayTimeStoreManager
import java.util.Calendar

/**
 * The app-wide bindings: each provide member builds one dependency from its inputs, and each
 * bind member hands an implementation on under the type its callers ask for.
 */
object AppModule {
    /**
     * The GraphQL server the app talks to, unless the server-address setting names another.
     */
    private const val GRAPHQL_SERVER_URL = "https://api.exampleapp.example/graphql"

    private const val WEB_HOST = "www.exampleapp.example/"

    fun provideSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun provideContextProvider(): ContextProvider = ContextProvider(ApplicationHolder.application)

    fun provideClock(): Clock = Clock()

    fun provideCalendarProvider(): CalendarProvider = CalendarProvider { Calendar.getInstance() }

    fun provideScheduler(): Scheduler = Scheduler()

    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    fun provideStatsService(): EventTracker = ApplicationHolder.application.externalAnalytics

    fun provideQuestionDataSource(): QuestionDataSource = ApplicationHolder.application.bditQuestionManager

    fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationHolder.application)

    fun provideAnalyticsTracker(analyticsLogger: AnalyticsLogger): AlertFactory = MessageDisplayer(analyticsLogger)

    fun provideApolloClient(
        firebaseAuth: FirebaseAuth,
        localeManager: LocaleManager,
        tokenProvider: TokenProvider,
        analyticsLogger: AnalyticsLogger,
        appPreferences: AppPreferences,
        aBTestingRepository: ABTestingRepository,
        locationInfoProvider: LocationInfoProvider,
    ): GraphqlClient = GraphqlClient(
        appPreferences.getGraphqlServerUrl() ?: GRAPHQL_SERVER_URL,
        listOf(
            HeaderInterceptor(localeManager, appPreferences, locationInfoProvider, aBTestingRepository),
            AppVersionInterceptor(),
            AuthRetryInterceptor(firebaseAuth),
            ServiceUnavailableRetryInterceptor(),
        ),
        listOf(
            FirebaseAuthWaitInterceptor(firebaseAuth),
            AuthInterceptor(firebaseAuth, tokenProvider),
            GraphqlAnalyticsInterceptor(localeManager, analyticsLogger),
        ),
        CalendarAdapter,
        analyticsLogger,
        firebaseAuth,
        AppConfig.debug,
    )

    fun provideSinkManager(
        localeManager: LocaleManager,
        appPreferences: AppPreferences,
        firebaseAuth: FirebaseAuth,
        locationInfoProvider: LocationInfoProvider,
        aBTestingRepository: ABTestingRepository,
        debugStatStore: DebugStatStore,
    ): StatActionUploader =
        StatActionUploader(localeManager, appPreferences, firebaseAuth, locationInfoProvider, aBTestingRepository, debugStatStore)

    fun provideCompositeAnalytics(statActionUploader: StatActionUploader, analyticsLogger: AnalyticsLogger): ScreenNameTracker =
        ScreenNameTracker(listOf(statActionUploader, analyticsLogger))

    fun provideWebViewClient(localeManager: LocaleManager): AppUrlBuilder = AppUrlBuilder(WEB_HOST, localeManager)

    fun provideWebClientId(context: Context): IdentifierProvider = IdentifierProvider(context)

    fun provideCountryConfig(contextProvider: ContextProvider): PhoneNumberUtils.DefaultRegion =
        PhoneNumberUtils.DefaultRegion(contextProvider.context.resources.configuration.locales[0].country)

    fun provideMediaRepository(
        currentUserProvider: CurrentUserProvider,
        imageSizes: ImageSizes,
        graphqlClient: GraphqlClient,
        analyticsLogger: AnalyticsLogger,
    ): AccountRepository = AccountRepository(currentUserProvider, imageSizes, graphqlClient, analyticsLogger)

    /**
     * The footer's view for a lost connection: the internet banner.
     */
    fun provideFooterViewFactory(): NetworkMonitor.ErrorViewFactory = object : NetworkMonitor.ErrorViewFactory {
        override fun createView(context: Context, key: PersistentFooterView.FooterKey): View = InternetBannerView(context)
    }

    fun bindExternalAnalyticsUtil(analyticsLogger: AnalyticsLogger): ExternalAnalyticsUtil = analyticsLogger

    fun bindSinkManager(statActionUploader: StatActionUploader): SinkManager = statActionUploader

    fun bindSinkUtil(analyticsTracker: AnalyticsTracker): AnalyticsUtil = analyticsTracker

    fun bindLocationInfo(locationInfoSource: LocationInfoSource): LocationInfoProvider = locationInfoSource

    fun bindWindowMetricsProvider(displayInfoProvider: DisplayInfoProvider): WindowMetricsProvider = displayInfoProvider

    fun bindLocalCacheBillingClient(purchaseRepository: PurchaseRepository): DataSource = purchaseRepository

    fun bindItemListener(billingManager: BillingManager): ItemListener = billingManager

    fun bindTopicManager(topicRepository: TopicRepository): TopicManager = topicRepository

    fun bindScreenMarker(sponsorRepositoryImpl: SponsorRepositoryImpl): ScreenMarker = sponsorRepositoryImpl

    fun bindArticleManager(articleDataManager: ArticleDataManager): ArticleCommentRepository = articleDataManager

    fun bindAudioLastPlayTimeStore(audioPlayTimeStoreManager: AudioPlayTimeStoreManager): AudioLastPlayTimeStore =
        audioPlayTimeStoreManager

    fun bindCurrentUserRepository(currentUserProvider: CurrentUserProvider): AccountSource = currentUserProvider

    fun bindCurrentUserSession(currentUserProvider: CurrentUserProvider): AuthRepository = currentUserProvider

    fun bindFeedManager(feedRepositoryImpl: FeedRepositoryImpl): FeedRepository = feedRepositoryImpl

    @JvmName("bindFundManager")
    internal fun bindFundManager(walletRepository: WalletRepository): FundInfoProvider = walletRepository

    fun bindInvestSecurityManager(investSecurityRepository: InvestSecurityRepository): InvestSecurityBinding =
        investSecurityRepository

    @JvmName("bindLocationManager")
    internal fun bindLocationManager(locationRepositoryImpl: LocationRepositoryImpl): LocationRepository =
        locationRepositoryImpl

    fun bindPhotoDetailRepository(photoDetailRepository: PhotoDetailRepository): AsyncAction = photoDetailRepository

    fun bindPhotosUploader(photosUploader: PhotosUploader): UploadManager = photosUploader

    fun bindPostModelFactory(mediaRepositoryImpl: MediaRepositoryImpl): PostModelFactory = mediaRepositoryImpl

    fun bindRemoteFlags(remoteFlags: RemoteFlags): FlagsRepository = remoteFlags

    fun bindVideoManager(videoPlayerManager: VideoPlayerManager): PlaybackController = videoPlayerManager
}
