/*
 * Acts as the Android application object. onCreate sets up date formatting, Firebase, crash keys,
 * the install ID, push tokens, ads and the theme, then the class listens to two lifecycle sources.
 * Process-level onResume/onPause connect and release shared resources, such as the video player
 * and network monitor, as the whole app enters or leaves the foreground. Per-activity callbacks
 * record the first task id, switch analytics collection around each resume, log screen views and,
 * from Android 10, close secondary tasks when the main task's root is destroyed. Injected
 * collaborators are exposed through accessor aliases, and a sign-out hook releases audio, upload
 * and play-time state.
 */
package com.meltatra.longtunman

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.Clock
import app.analytics.ExternalAnalyticsUtil
import app.animation.RotationAnimator
import app.auth5.TokenProvider.ClientProvider
import app.audio.AudioPlayTimeStoreManager
import app.base2.LocationFragment
import app.billing.ItemListener
import app.business.data.BusinessRepository
import app.business.data.ImageSizes
import app.cache2.DiskCacheCleaner
import com.meltatra.longtunman.util.BditFileUtil
import component.AppComponent
import app.config5.RemoteConfigRepository
import app.debug.stats.DebugStatStore
import app.executor2.AppExecutors
import app.feed.util.FeedActionHandler
import app.wallet.WalletRepository
import app.feed.util.TextTruncator
import app.flags5.RemoteFlags
import app.graphql4.GraphqlClient
import app.injection2.ActivityComponent
import app.injection2.ApplicationHolder
import app.injection2.AppConfig
import app.marker.ScreenMarker
import app.playservices.PlayServicesCache
import app.prefs.AppPreferences
import app.profile.ProfileSyncer
import app.question.QuestionRepository
import app.rating.RatingPrompt
import app.repository.AccountRepository
import app.repository.TopicManager
import app.stat2.SinkManager
import app.theme.ThemeManager
import app.ui.display.DisplayInfoProvider
import playback.stats.VideoPlayerManager
import playback.stats.VideoSettingManager
import article.tts.TtsPlayer
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.webview.AppUrlBuilder
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.messaging.FirebaseMessaging
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.room.BditRoomDatabase
import data.account.AccountSelectorSource
import javax.inject.Inject
import javax.inject.Provider
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import localization.LocaleManager
import analytics3.AnalyticsUtil
import notification.topics.TopicSubscriber
import timeformat.TimeConfig
import timeformat.TimeSettings
import network.NetworkMonitor

/**
 * Registers itself both as the process lifecycle observer and as the activity lifecycle callback,
 * so the same instance receives app-wide and per-activity events.
 */
open class LongTunManApplication : ActivityComponent(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, ClientProvider, AppComponent {
  @Inject lateinit var deepLinkManager : AppExecutors
  @Inject lateinit var appRatingManager : Provider<RatingPrompt>
  @Inject lateinit var languageManager : LocaleManager
  @Inject lateinit var sponsorPurchaseManager : ScreenMarker
  @Inject lateinit var themeModeManager : ThemeManager
  @Inject lateinit var externalAnalytics : ExternalAnalyticsUtil
  @Inject lateinit var dataManager : ArticleDataManager
  @Inject lateinit var userManager : AccountRepository
  /**
   * Wrapped in a Provider, unlike networkConnectionStatusProvider below, so each get() resolves
   * the instance on demand rather than at injection time.
   */
  @Inject lateinit var internetUtil : Provider<NetworkMonitor>
  @Inject lateinit var networkConnectionStatusProvider : NetworkMonitor
  @Inject lateinit var bditRoomDataBase : BditRoomDatabase
  @Inject lateinit var businessUtil : BusinessRepository
  @Inject lateinit var analyticsUtil : AnalyticsUtil
  @Inject internal lateinit var fundManager : Provider<WalletRepository>
  @Inject lateinit var appSettings : DebugStatStore
  @Inject lateinit var bditApolloClient : GraphqlClient
  @Inject lateinit var appConfigProvider : RemoteConfigRepository
  @Inject lateinit var bditQuestionManager : QuestionRepository
  @Inject lateinit var diamondManager : ItemListener
  @Inject lateinit var firebaseAnalytics : FirebaseAnalytics
  @Inject lateinit var sharedPrefUtil : AppPreferences
  @Inject lateinit var heartbeat : ProfileSyncer
  @Inject lateinit var videoSettingManager : VideoSettingManager
  @Inject lateinit var uploadClient : Provider<UploadCoordinator>
  @Inject lateinit var remoteConfigManager : RemoteFlags
  @Inject internal lateinit var audioClient : AudioService2
  @Inject lateinit var accountSelectorHelper : AccountSelectorSource
  @Inject lateinit var videoManager : VideoPlayerManager
  @Inject lateinit var screenManager : DisplayInfoProvider
  @Inject lateinit var notificationSettingManager : TopicSubscriber
  @Inject lateinit var textUtil : TextTruncator
  @Inject lateinit var textToSpeechUtil : TtsPlayer
  @Inject lateinit var feedItemActionUtil : FeedActionHandler
  @Inject internal lateinit var audioLastPlayTimeStore : AudioPlayTimeStoreManager
  @Inject internal lateinit var topicManager : TopicManager
  @Inject lateinit var glideManager : DiskCacheCleaner
  @Inject lateinit var bditFileUtil : Provider<BditFileUtil>
  @Inject lateinit var bditUrlPaths : AppUrlBuilder
  @Inject lateinit var sinkManager : SinkManager
  @Inject lateinit var photoSizeUtil : ImageSizes
  @Inject lateinit var currentUserProvider : CurrentUserProvider
  @Inject lateinit var crashReporter : Clock

  /**
   * Declared nullable but always initialised to a non-null AnimationStarter.
   */
  val animationStarter : RotationAnimator? = AnimationStarter()
  /**
   * Stays null until the first activity is created, so isMainTask returns false for every id
   * before then.
   */
  private var mainTaskId : Int? = null
  /**
   * Publicly writable, so it can change outside setSplashFinished as well.
   */
  var appStateFlag : Boolean = false

  /**
   * True once a splash screen has finished, so a later launcher tap finds the app running.
   */
  fun isRunning() : Boolean = appStateFlag

  fun setSplashFinished(finished : Boolean) { appStateFlag = finished }
  /**
   * The parent is a plain Job, not a supervisor, so an exception in one launched fetch cancels the
   * scope and later launches in it do not run.
   */
  private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

  /**
   * Evaluated on every access, so it reflects the locale manager's current context rather than a
   * cached one.
   */
  val localizedContext : Context get() = languageManager.getLocalizedContext()

  fun getLocalizedString(resId : Int) : String = languageManager.getLocalizedContext().getString(resId)

  fun isMainTask(taskId : Int) : Boolean = taskId == mainTaskId

  private fun initDateFormats() {
    // Maps each relative-time case, from "now" through minutes, hours and the
    // today/yesterday/tomorrow variants, to a string resource that TimeSettings uses for
    // formatting.
    val config =
      TimeConfig(
        todayTextFormatId = R.string.date_format__today,
        yesterdayTextFormatId = R.string.date_format__yesterday,
        tomorrowTextFormatId = R.string.date_format__tomorrow,
        todayTimeTextFormatId = R.string.date_format__today_with_time,
        yesterdayTimeTextFormatId = R.string.date_format__yesterday_with_time,
        tomorrowTimeTextFormatId = R.string.date_format__tomorrow_with_time,
        pastTextFormatId = R.string.date_format__past,
        nowTextFormatId = R.string.date_format__now,
        oneMinuteTextFormatId = R.string.date_format__one_minute,
        minutesTextFormatId = R.string.date_format__minute,
        oneHourTextFormatId = R.string.date_format__one_hour,
        hoursTextFormatId = R.string.date_format__hour,
      )
    TimeSettings.configure(config)
  }

  private fun ensureInstallationId() {
    // Writes a new random UUID only when the stored ID is blank, so an existing ID survives every
    // later launch.
    if (AppPreferences(this).getUniqueId().isBlank())
      AppPreferences(this).setUniqueId(UUID.randomUUID().toString())
  }

  private fun registerPushToken() {
    // Runs only while no token is stored. The fetch is asynchronous and saves only on success, so
    // a failed fetch leaves the token null and is retried on the next launch.
    if (sharedPrefUtil.getFirebaseToken() == null)
      FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> sharedPrefUtil.setFirebaseToken(token) }
  }

  override fun initRemoteConfig() {
    // Passes true, whereas the resume path calls fetchConfig() with its default argument.
    coroutineScope.launch { appConfigProvider.fetchConfig(true) }
  }

  /**
   * Called by ProcessLifecycleOwner when the app as a whole leaves the foreground, not for each
   * activity. It mirrors onResume: disconnect, release the player, unregister the network monitor,
   * and flush pending sink data before the process may be backgrounded.
   */
  override fun onPause(owner : LifecycleOwner) {
    super.onPause(owner)
    textToSpeechUtil.onPause()
    textToSpeechUtil.shutdownTts()
    diamondManager.disconnect()
    sinkManager.flush()
    videoManager.releasePlayer()
    networkConnectionStatusProvider.unregister()
  }

  /**
   * Re-acquires what onPause released, so each connect, initPlayer and register call here has a
   * matching release call there.
   */
  override fun onResume(owner : LifecycleOwner) {
    super.onResume(owner)
    heartbeat.syncNow()
    diamondManager.connect()
    coroutineScope.launch { appConfigProvider.fetchConfig() }
    videoManager.initPlayer()
    networkConnectionStatusProvider.register()
  }

  override fun onActivityCreated(activity : Activity, savedInstanceState : Bundle?) {
    // Keeps only the first activity's task as the main task, and never resets it afterwards.
    if (mainTaskId == null) mainTaskId = activity.taskId
  }

  override fun onActivityStarted(activity : Activity) {}

  override fun onActivityResumed(activity : Activity) {
    // Re-enables collection that onActivityPreResumed switched off, so collection is off only in
    // the gap between the two callbacks.
    FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
    // Splash and location screens are not logged. Any other activity logs under its simple class
    // name, so a class Foo is reported as "Foo".
    if (activity !is LocationFragment && activity !is SplashScreenActivity) {
      externalAnalytics.logScreenView(activity, activity.javaClass.simpleName)
    }
  }

  override fun onActivityPreResumed(activity : Activity) {
    super.onActivityPreResumed(activity)
    // The platform calls this before onActivityResumed, from Android 10 only.
    FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false)
  }

  override fun onActivityPaused(activity : Activity) {}

  override fun onActivityStopped(activity : Activity) {}

  override fun onActivitySaveInstanceState(activity : Activity, outState : Bundle) {}

  override fun onActivityDestroyed(activity : Activity) {
    // ActivityManager.appTasks and finishAndRemoveTask are used only from Android 10 upward.
    // Earlier versions skip the cleanup entirely.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
    // When the root of the main task goes away, close the app's other tasks too
    if (activity.taskId == mainTaskId && activity.isTaskRoot) {
      val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      for (task in activityManager.appTasks) {
        // Example: with main task 12 and a second task 15, destroying the root of task 12 removes
        // task 15 and skips task 12 itself.
        if (!isMainTask(task.taskInfo.taskId)) {
          task.finishAndRemoveTask()
        }
      }
    }
  }

  override fun onCreate() {
    // Everything before the superclass onCreate uses no @Inject field. Every line that reads an
    // injected field comes after that call.
    initDateFormats()
    initCore(this)
    super<ActivityComponent>.onCreate()
    PlayServicesCache.checkPlayServices(this)
    FirebaseApp.initializeApp(this)
    // Hooks the process-wide lifecycle, which is what drives the onResume/onPause overrides above.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    FirebaseCrashlytics.getInstance().setCustomKeys { key("flavor", "exampleappProductionGms") }
    ensureInstallationId()
    registerPushToken()
    notificationSettingManager.syncSubscriptions()
    remoteConfigManager.initialize()
    registerActivityLifecycleCallbacks(this)
    installCrashHandler()
    // The sign-out cleanup runs whenever the current user provider disposes its user.
    currentUserProvider.onDisposed = ::onSignOut
    // Clears the image disk cache on every launch.
    glideManager.clearDiskCache(this)
    AppCompatDelegate.setDefaultNightMode(themeModeManager.getMode().mode)
    // Reads the availability that checkPlayServices recorded at the start of onCreate, so ads are
    // initialised only on devices with Play Services.
    if (PlayServicesCache.isAvailable) MobileAds.initialize(this) {}
    // Sets a 60-second (60000 ms) analytics session timeout, only when debug is enabled.
    if (AppConfig.debugEnabled) firebaseAnalytics.setSessionTimeoutDuration(60000)
  }

  protected fun initCore(app : LongTunManApplication) {
    ApplicationHolder.setApplication(app)
  }

  private fun installCrashHandler() {
    // The previous handler is captured before replacement so it can be chained rather than lost.
    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    // On any uncaught exception, the rating prompt's open count is reset first, and the crash then
    // goes to the previous handler. If no previous handler existed, the safe call does nothing
    // more.
    Thread.setDefaultUncaughtExceptionHandler { t, e ->
      appRatingManager.get().resetOpenCount()
      defaultUncaughtExceptionHandler?.uncaughtException(t, e)
    }
  }

  /**
   * Satisfies ClientProvider. This and the following aliases all return the same injected GraphQL
   * client.
   */
  override val client : GraphqlClient get() = bditApolloClient

  val graphqlClient : GraphqlClient get() = bditApolloClient

  fun graphqlClient() : GraphqlClient = bditApolloClient

  val apolloClient : GraphqlClient get() = bditApolloClient

  fun apolloClient() : GraphqlClient = bditApolloClient

  fun localizedString(resId : Int) : String = getLocalizedString(resId)

  val videoPlayerManager : VideoPlayerManager get() = videoManager

  fun videoPlayerManager() : VideoPlayerManager = videoManager

  fun audioPlayTimeStore() : AudioPlayTimeStoreManager = audioLastPlayTimeStore

  fun textTruncator() : TextTruncator = textUtil

  fun getUrlBuilder() : AppUrlBuilder = bditUrlPaths

  /**
   * Order matters: playback and upload resources are released first, and play times are flushed
   * before the store is cleared.
   */
  private fun onSignOut() {
    textToSpeechUtil.onClose()
    audioClient.releaseService()
    uploadClient.get().release()
    // Play times are flushed before the store is cleared.
    audioLastPlayTimeStore.flush()
    audioLastPlayTimeStore.clear()
  }

  /**
   * Starts the given animation directly on the view, with no extra setup.
   */
  private class AnimationStarter : RotationAnimator {
    override fun animate(view: View, animation: Animation) {
      view.startAnimation(animation)
    }
  }

}
