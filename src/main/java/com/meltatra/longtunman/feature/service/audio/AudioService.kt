/*
 * Runs a bound audio playback service around one ExoPlayer that plays a concatenating source, and
 * mirrors it into a media session, a foreground notification and a persistent podcast footer while
 * publishing state to bound clients. A client calls playAudio, which resets the playlist to one
 * item. When the player reaches a new item, the listener seeks to that item's resume position,
 * reports stats and starts once-per-second progress ticks. If no item follows, it fetches
 * follow-up articles from the feed and appends them to the playlist and the source in the same
 * order. onCreate must run setupPlayer before setupNotification, because the notification and
 * session attach to player.
 */
package com.meltatra.longtunman.feature.service.audio

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.dialog.PersistentFooterView
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.podcast.fullscreen.activity.PodcastActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.manager.media.MediaType
import app.account4.toAccountShort
import app.analytics.AnalyticsLogger
import app.analytics.ScreenNameTracker
import app.injection2.ApplicationHolder
import app.articlemeta.ArticleSnapshot
import app.audio.AudioLastPlayTimeStore
import audio.BaseAudioService
import app.feed7.FeedRepository
import app.feed12.ArticleAudioFragment
import app.feed12.OtherFeedItemNextFragment as FeedItemArticle
import app.feed12.FeedItemArticleFragment2
import app.feed12.FeedItemArticleSponsorFeedItemNextFragment as FeedItemNext
import app.feed12.FeedItemData
import app.graphql3.FeedNextQuery
import app.graphql3.AudioPlayMutation
import app.fragments.PhotoImageLoader
import app.feed.util.MediaSources
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import playback.stats.AudioStatReporter
import playback.stats.PlaybackCallback
import playback.stats.PlaybackController
import playback.stats.PlaybackStatTracker
import playback.stats.SoundManager
import podcast.PodcastPlayerFooterView
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs

/**
 * Bound playback service. State reaches clients through stateSubject, and the podcast footer is
 * created from currentInfo. playlist must stay index-aligned with concatenatingSource, because
 * metadata, descriptions and seeks all look up playlist by player.currentMediaItemIndex.
 */
class AudioService : BaseAudioService(),
    PersistentFooterView.ViewFactory,
    PodcastPlayerFooterView.PodcastListener,
    PlayerNotificationManager.MediaDescriptionAdapter,
    PlaybackCallback {

    /**
     * The podcast footer is registered under FooterKey.PODCAST when an item becomes current and
     * unregistered in stopPlayback; this service is the ViewFactory that builds its view.
     */
    @Inject
    lateinit var persistentFooterView: PersistentFooterView

    /**
     * Receives this service in requestAudioFocus when playback starts; onDestroy removes this
     * service as a callback.
     */
    @Inject
    lateinit var soundManager: SoundManager

    /**
     * Gets the media type once in setupContent, a position update on each playing tick, and is
     * reset in stopPlayback.
     */
    @Inject
    lateinit var statPlayerManager: PlaybackStatTracker

    /**
     * Receives NewTrack, PlayingState and SessionExtend events, speed changes and the stat target
     * of each started audio.
     */
    @Inject
    lateinit var externalStatPlayerManager: AudioStatReporter

    /**
     * Local position store, written on every playing tick and read back by saveLastPlayTime before
     * the position is sent to the server.
     */
    @Inject
    lateinit var audioLastPlayTimeStore: AudioLastPlayTimeStore

    @Inject
    lateinit var feedManager: FeedRepository

    /**
     * Used for the position mutation in saveLastPlayTime and the next-feed query in loadAudioFeed.
     */
    @Inject
    lateinit var apolloClient: GraphqlClient

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    /**
     * Supplies the current screen name that onPlay passes to the podcast activity.
     */
    @Inject
    lateinit var analyticSettingManager: ScreenNameTracker

    @Inject
    lateinit var audioManager: PlaybackController

    /**
     * Created in setupPlayer during onCreate; as a lateinit property, it throws if any method
     * touches it before then.
     */
    lateinit var player: ExoPlayer
    /**
     * Created and activated in setupNotification, released in onDestroy.
     */
    private var mediaSession: MediaSessionCompat? = null
    private var notificationManager: PlayerNotificationManager? = null

    /**
     * Artwork for the current item, returned directly by getCurrentLargeIcon. It is cleared on
     * every item change and in startAudio, so the next notification update loads the new item's
     * art.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Replaced in startAudio; addAudioFromArticle appends to it, so feed items join the queue that
     * is already playing.
     */
    private var concatenatingSource: com.google.android.exoplayer2.source.ConcatenatingMediaSource? = null
    /**
     * The playlist entry the player is on, and the same object as that entry, so writes to
     * lastPlaySec or thumbnailMiniUri show up in playlist too. It is null after stopPlayback, and
     * most methods return early on null.
     */
    private var currentInfo: AudioPlayingInfo? = null
    /**
     * Last position sent to the server, kept so that saveLastPlayTime can skip sending the same
     * value twice.
     */
    private var lastTimeInfo: AudioLastTimeInfo? = null

    private val binder = AudioBinder()

    /**
     * Entries must be added in the same order as their sources in concatenatingSource; both
     * startAudio and addAudioFromArticle keep that order.
     */
    private var playlist: MutableList<AudioPlayingInfo> = mutableListOf()
    /**
     * Index the listener last handled; startAudio sets -1 so that the first item of a new source
     * always counts as a change.
     */
    private var currentIndex: Int = -1

    private var progressDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the feed fetch; startAudio disposes it, so a fetch started for an earlier item cannot
     * append to a new playlist.
     */
    private var loadDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Progress ticks run on the main thread, the same thread as the player listener callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posted by runProgressTick, which reposts it after each run while the player is playing.
     */
    private val progressRunnable: Runnable = Runnable {
        runProgressTick()
    }

    /**
     * A PublishSubject, so a subscriber gets only the states emitted after it subscribes. A state
     * with null audioPlayingInfo means nothing is playing.
     */
    val stateSubject: PublishSubject<AudioPlayerState> =
        PublishSubject.create<AudioPlayerState>()

    /**
     * Every binding client gets the same AudioBinder and calls the service directly through it.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Order matters: stats are set up first, then the player, then the notification and session,
     * which both need player.
     */
    override fun onCreate() {
        super.onCreate()
        setupContent()
        setupPlayer()
        setupNotification()
    }

    /**
     * The notification is detached from the player before the session and the player are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundManager.removeCallback(this)
        notificationManager?.setPlayer(null)
        mediaSession?.release()
        player.release()
        getProgressDisposable().dispose()
        getLoadDisposable().dispose()
    }

    /**
     * On Android Q and newer, each app task is checked for the main task, and empty state is
     * published only when none remains. On older versions it is always published. Only clients are
     * told; the player itself is not stopped here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            var isAppRunning = false
            activityManager.appTasks.forEach { task ->
                if (ApplicationHolder
                        .getApplication()
                        .isMainTask(task.taskInfo.taskId)
                ) {
                    isAppRunning = true
                }
            }
            if (!isAppRunning) {
                publishEmptyState()
            }
        } else {
            publishEmptyState()
        }
    }

    /**
     * Android calls onUnbind once all clients have unbound, so playback stops when the last client
     * goes away.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        stopPlayback()
        return super.onUnbind(intent)
    }

    private fun stopPlayback() {
        statPlayerManager.reset()
        // Must run before currentInfo is cleared below, because saveLastPlayTime returns early
        // when currentInfo is null.
        saveLastPlayTime()

        player.stop()
        currentInfo = null
        mainHandler.removeCallbacks(progressRunnable)
        persistentFooterView.unregister(PersistentFooterView.FooterKey.PODCAST)
        // Removes the notification and leaves foreground state; stopSelf then ends the service
        // once no client is still bound.
        stopForeground(true)
        stopSelf()
    }

    /**
     * Tells clients that nothing is playing without touching the player, the footer or the
     * foreground state.
     */
    private fun publishEmptyState() {
        stateSubject.onNext(
            AudioPlayerState(audioPlayingInfo = null, isPlaying = false)
        )
    }

    /**
     * START_NOT_STICKY keeps Android from recreating the service after it is killed; playback only
     * starts through the binder.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = Service.START_NOT_STICKY

    /**
     * Exposes this service instance to clients in the same process.
     */
    inner class AudioBinder : Binder() {
        val audioService: AudioService
            get() = this@AudioService
    }

    private fun setupContent() {
        statPlayerManager.setMedia(MediaType.AUDIO, 0L)
        externalStatPlayerManager.setMediaType(AnalyticsLogger.MediaType.Audio)
    }

    /**
     * The seekForward and seekBack actions, which the notification and media session controls use,
     * move 15,000 ms each.
     */
    private fun setupPlayer() {
        player =
            ExoPlayer
                .Builder(this)
                .setSeekForwardIncrementMs(15000L)
                .setSeekBackIncrementMs(15000L)
                .build()
        registerPlayerListener()
    }

    private fun registerPlayerListener() {
        player.addListener(
            object : Player.Listener {
                // Acts only when the player's item index differs from the last one handled, so
                // repeated track callbacks for the same item change nothing.
                private fun checkCurrentIndex() {
                    val newIndex = player.currentMediaItemIndex
                    if (currentIndex != newIndex) {
                        currentIndex = newIndex

                        // Runs while currentInfo still points to the previous item, so the
                        // previous item's stored position is the one sent to the server.
                        saveLastPlayTime()

                        // getOrNull gives null for an index outside playlist, for example while
                        // the timeline is empty.
                        currentInfo = playlist.getOrNull(newIndex)
                        cachedBitmap = null
                        // Registered only after currentInfo is set, because createView reads
                        // currentInfo when the footer builds its view.
                        if (!persistentFooterView.isRegistered(
                                PersistentFooterView.FooterKey.PODCAST
                            )
                        ) {
                            persistentFooterView.register(
                                PersistentFooterView.FooterKey.PODCAST,
                                this@AudioService
                            )
                        }
                        // With duration 600,000 and lastPlaySec 595,000 the gap is 5,000, so
                        // playback starts at 0. With lastPlaySec 120,000 it resumes at 120,000.
                        playlist.getOrNull(newIndex)?.let { info ->
                            // Start over when less than ten seconds were left
                            val pos =
                                if (info.duration - info.lastPlaySec < 10_000) 0L else info.lastPlaySec
                            player.seekTo(pos)
                        }
                        currentInfo?.let { info ->
                            externalStatPlayerManager.onAudioStat(
                                AudioStatReporter.AudioStat.NewTrack(
                                    info.playingAudioArticleId,
                                    player.playbackParameters.speed,
                                    info.playingAudioStatTarget
                                )
                            )
                        }
                        // Publishes state for the new item at once and restarts the tick schedule.
                        runProgressTick()
                        // Load more audio from the feed when nothing follows the current item
                        if (player.nextMediaItemIndex == -1) {
                            fetchFeedInfo()
                        }
                    }
                }

                // Item changes are detected here, because new tracks are reported each time the
                // player moves to another item.
                override fun onTracksChanged(tracks: Tracks) {
                    super.onTracksChanged(tracks)
                    checkCurrentIndex()
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Stats, state and ticking react only when player.playbackState returns 3; other values
                    // leave everything unchanged.
                    if (player.playbackState == 3) {
                        val info = currentInfo
                        if (info != null) {
                            externalStatPlayerManager.onAudioStat(
                                AudioStatReporter.AudioStat.PlayingState(
                                    info.playingAudioArticleId,
                                    isPlaying
                                )
                            )
                            // Clients get the play or pause change together with the current item.
                            stateSubject.onNext(AudioPlayerState(audioPlayingInfo = currentInfo, isPlaying = isPlaying))

                            if (isPlaying) {
                                runProgressTick()
                            } else {
                                // Pausing stops the ticks, so no positions are stored while
                                // paused.
                                mainHandler.removeCallbacks(progressRunnable)
                            }
                            if (isPlaying) {
                                soundManager.requestAudioFocus(this@AudioService)
                            }
                            if (!isPlaying) {
                                // A pause reports the stored position to the server; resuming asks
                                // for audio focus instead.
                                saveLastPlayTime()
                            }
                        }
                    }
                }

                // Seeks and jumps refresh state and position right away instead of waiting for the
                // next tick.
                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                    super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                    runProgressTick()
                }
            }
        )
    }

    private fun setupNotification() {
        // The current time in milliseconds is cut to an Int and made non-negative with abs, giving
        // a fresh id each time the service is created.
        val notificationId =
            abs(Calendar.getInstance().timeInMillis.toInt())
        notificationManager =
            PlayerNotificationManager
                .Builder(this, notificationId, "09_audio_v1")
                .setChannelNameResourceId(R.string.notifications__channel_audio)
                .setChannelDescriptionResourceId(R.string.notification__audio_channel_description)
                .setMediaDescriptionAdapter(this)
                .setNotificationListener(
                    object : PlayerNotificationManager.NotificationListener {
                        // The boolean is the ongoing flag. An ongoing notification puts the
                        // service in the foreground, with the media-playback type from Android 14
                        // on. Otherwise the service leaves the foreground and the notification
                        // stays up, detached.
                        override fun onNotificationPosted(i: Int, notification: Notification, b: Boolean) {
                            if (b) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    startForeground(i, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                                } else {
                                    startForeground(i, notification)
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    stopForeground(Service.STOP_FOREGROUND_DETACH)
                                } else {
                                    stopForeground(false)
                                }
                            }
                        }

                        // Only a dismissal by the user publishes empty state; the player keeps its
                        // media.
                        override fun onNotificationCancelled(i: Int, b: Boolean) {
                            if (b) {
                                publishEmptyState()
                            }
                        }
                    }
                ).build()

        // Drawable resource id of the notification icon
        notificationManager?.setSmallIcon(2131231484)
        notificationManager?.setPlayer(player)
        // The session is active at once, so media buttons and system controls can reach it before
        // anything plays.
        mediaSession = MediaSessionCompat(this, "Example Audio")
            .apply {
                setActive(true)
            }

        // The connector takes metadata from buildMediaMetadata and queue entries from playlist by
        // window index. The queue icon is thumbnailMiniUri, which stays null until the artwork has
        // loaded.
        com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector(mediaSession!!).apply {
            setMediaMetadataProvider { player -> buildMediaMetadata(player) }
            setQueueNavigator(
                object : com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator(mediaSession!!) {
                    override fun getMediaDescription(
                        player: Player,
                        i: Int
                    ): MediaDescriptionCompat {
                        val info = playlist.getOrNull(i)
                        return MediaDescriptionCompat
                            .Builder()
                            .setTitle(info?.teaser)
                            .setSubtitle(info?.pageName)
                            .setIconBitmap(info?.thumbnailMiniUri)
                            .build()
                    }
                }
            )
            setPlayer(this@AudioService.player)
        }
        // Links the notification's media style to this session.
        notificationManager?.setMediaSessionToken(mediaSession!!.sessionToken)
    }

    /**
     * Empty title and text are shown when no item is current.
     */
    override fun getCurrentContentTitle(player: Player): String {
        return currentInfo?.teaser ?: ""
    }

    override fun getCurrentContentText(player: Player): String {
        return currentInfo?.pageName ?: ""
    }

    /**
     * Tapping the notification opens SplashScreenActivity. FLAG_IMMUTABLE is needed because newer
     * Android versions require a mutability flag on every PendingIntent.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? = PendingIntent.getActivity(
        this,
        0,
        Intent(this, SplashScreenActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Returns the cached bitmap if there is one. Otherwise it starts an async Glide load and
     * returns a bitmap decoded from the base64 pixelated preview, or null, in the meantime. When
     * the load finishes, the callback refreshes the notification and stores the bitmap both as
     * cachedBitmap and as the current item's thumbnailMiniUri, which media metadata uses.
     */
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val currentBitmap = cachedBitmap
        return if (currentBitmap != null) {
            currentBitmap
        } else {
            val uri = currentInfo?.thumbnailMini?.photoUri
            if (uri != null) {
                loadArtwork(this, uri) { bitmap ->
                    callback.onBitmap(bitmap)
                    cachedBitmap = bitmap
                    currentInfo?.thumbnailMiniUri = bitmap
                }
            }
            // A decoded drawable that is not a BitmapDrawable gives null, the same as a missing
            // preview string.
            val drawable =
                currentInfo?.thumbnailMini?.photoPixelateString.let { base64 ->
                    base64?.let {
                        PhotoImageLoader.decodeBase64Drawable(
                            base64
                        )
                    }
                }
            (drawable as? BitmapDrawable)?.bitmap
        }
    }

    /**
     * Must run only while currentInfo is set; the !! reads throw otherwise. The footer's player
     * view drives this service's player directly.
     */
    override fun createView(
        context: Context,
        key: PersistentFooterView.FooterKey
    ): View =
        PodcastPlayerFooterView(context).apply {
            showArticle(
                currentInfo!!.playingAudioArticleId,
                currentInfo!!.thumbnailMini,
                currentInfo!!.teaser
            )
            playerView.setPlayer(this@AudioService.player)
            listener = this@AudioService
        }

    /**
     * Opens the fullscreen podcast screen for the article, passing the current screen name along.
     */
    override fun onPlay(context: Context, articleId: String) {
        context.startActivity(
            PodcastActivity.createIntent(
                context,
                articleId,
                analyticSettingManager.currentScreenName
            )
        )
    }

    /**
     * Closing the mini player stops the playback and takes the podcast footer away.
     */
    override fun onClose() {
        stopPlayback()
    }

    /**
     * Publishes empty state only; the player is not paused or stopped here.
     */
    override fun onPlaybackStopRequested() {
        publishEmptyState()
    }

    /**
     * The second argument lets ExoPlayer handle audio focus itself from now on.
     */
    override fun onPlaybackStartRequested() {
        player.setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes.Builder().setUsage(1).setContentType(1).build(), true)
    }

    override fun onPlaybackIdle() {
    }

    /**
     * Continues the current media item from where it stands; it does nothing visible when nothing
     * is prepared.
     */
    fun resume() {
        player.play()
    }

    /**
     * Keys are compared by position, so any footer key that takes the podcast footer's position
     * makes clients see empty state.
     */
    override fun onKeyRemoved(conflictKey: PersistentFooterView.FooterKey) {
        if (PersistentFooterView.FooterKey.PODCAST.position == conflictKey.position) {
            publishEmptyState()
        }
    }

    /**
     * For the article already current, playback just continues at its position. For any other
     * article, the playlist and source are rebuilt from scratch.
     */
    fun playAudio(
        statTarget: String,
        audioId: String,
        articleId: String,
        url: String,
        pageName: String,
        teaser: String,
        thumbnailMini: PhotoInfo?,
        lastPlaySec: Long,
        duration: Long,
        playbackSpeed: AudioPlayback.PlaybackSpeed
    ) {
        if (currentInfo?.playingAudioArticleId != articleId) {
            startAudio(
                statTarget,
                audioId,
                articleId,
                url,
                pageName,
                teaser,
                thumbnailMini,
                lastPlaySec,
                duration,
                playbackSpeed
            )
        } else {
            player.setPlayWhenReady(true)
        }
    }

    /**
     * Calls for any other article are ignored, so a screen cannot pause audio it did not start.
     */
    fun pauseIfPlaying(articleId: String) {
        if (articleId == currentInfo?.playingAudioArticleId) {
            player.setPlayWhenReady(false)
        }
    }

    /**
     * Stops only the player. Unlike stopPlayback, it keeps currentInfo, the footer and the
     * foreground state, and it does not save the position.
     */
    fun stopPlayer() {
        player.stop()
    }

    /**
     * Reports the new speed to stats; startAudio applies a speed without reporting it.
     */
    fun changePlaybackSpeed(playbackSpeed: AudioPlayback.PlaybackSpeed) {
        applyPlaybackSpeed(playbackSpeed)
        externalStatPlayerManager.reportSpeed(playbackSpeed.speed)
    }

    private fun applyPlaybackSpeed(playbackSpeed: AudioPlayback.PlaybackSpeed) {
        val params =
            PlaybackParameters(playbackSpeed.speed)
        player.setPlaybackParameters(params)
    }

    /**
     * Sends the locally stored position, not currentInfo.lastPlaySec, and does nothing when no
     * item is current or nothing is stored for it.
     */
    private fun saveLastPlayTime() {
        val info = currentInfo ?: return
        val lastSavedSec = audioLastPlayTimeStore.load(info.playingAudioId) ?: return
        // A stored 305,000 with duration 300,000 is reported as 300,000.
        val lastPlaySec = if (info.duration < lastSavedSec) info.duration else lastSavedSec
        val info2 = AudioLastTimeInfo(info.playingAudioId, lastPlaySec)
        // Report only when it differs from the last reported position
        if (info2.audioId != lastTimeInfo?.audioId || lastTimeInfo != null && info2.lastPlaySec != lastTimeInfo?.lastPlaySec) {
            lastTimeInfo = info2
            apolloClient.mutate(
                AudioPlayMutation(
                    info2.audioId,
                    (info2.lastPlaySec / 1000).toInt()
                )
            ).subscribe(
                { },
                { }
            )
        }
    }

    /**
     * Reads the player's own index rather than currentIndex, so the session shows the item the
     * player is on even before the listener has handled the change. Duration is -1 when no entry
     * matches.
     */
    private fun buildMediaMetadata(player: Player): MediaMetadataCompat {
        val currentIndex = player.currentMediaItemIndex
        val currentInfo = playlist.getOrNull(currentIndex)
        return MediaMetadataCompat
            .Builder()
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, currentInfo?.duration ?: -1L)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentInfo?.teaser ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentInfo?.pageName ?: "")
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, currentInfo?.thumbnailMiniUri)
            .build()
    }

    /**
     * A disposed CompositeDisposable refuses new items, so a fresh one is made after each dispose.
     */
    private fun getLoadDisposable(): CompositeDisposable {
        if (loadDisposable.isDisposed) {
            loadDisposable = CompositeDisposable()
        }
        return loadDisposable
    }

    private fun getProgressDisposable(): CompositeDisposable {
        if (progressDisposable.isDisposed) {
            progressDisposable = CompositeDisposable()
        }
        return progressDisposable
    }

    /**
     * Position is stored only when player.isPlaying is true, the position is not negative and
     * currentIndex matches player.currentMediaItemIndex. This keeps a stale index from writing one item's position
     * into another. State and SessionExtend are sent on every tick while an item is current.
     */
    private fun runProgressTick() {
        val info = currentInfo
        if (info != null) {
            val currentMs = player.currentPosition
            if (player.isPlaying && (currentMs >= 0L) && (currentIndex == player.currentMediaItemIndex)) {
                // The same object sits in playlist, so coming back to this item later resumes from
                // this position.
                info.lastPlaySec = currentMs
                statPlayerManager.onPlaybackPosition(
                    info.playingAudioStatTarget,
                    currentMs,
                    info.duration,
                    player.playbackParameters.speed
                )
                // This local store is what saveLastPlayTime later reads and sends to the server.
                audioLastPlayTimeStore.save(info.playingAudioId, currentMs, info.duration)
            }
            stateSubject.onNext(AudioPlayerState(info, player.isPlaying))
            externalStatPlayerManager.onAudioStat(
                AudioStatReporter.AudioStat.SessionExtend(info.playingAudioArticleId)
            )
        }
        // Tick once per second of playback time
        mainHandler.removeCallbacks(progressRunnable)
        // With player.playbackParameters.speed at 2.0 the delay is 500 ms; at 0.5 it is 2000 ms.
        if (player.isPlaying) {
            // removeCallbacks above keeps calls from several listeners from stacking into more
            // than one pending tick.
            mainHandler.postDelayed(progressRunnable, (1000L / player.playbackParameters.speed).toLong())
        }
    }

    /**
     * Replaces the whole queue with one item. It cancels ticks and any feed fetch for the old
     * item, rebuilds playlist and source in step, and starts playing from the reset position.
     * Setting currentIndex to -1 makes the next track callback handle index 0 as new, which sets
     * currentInfo and seeks to lastPlaySec.
     */
    private fun startAudio(
        statTarget: String,
        audioId: String,
        articleId: String,
        url: String,
        pageName: String,
        teaser: String,
        thumbnailMini: PhotoInfo?,
        lastPlaySec: Long,
        duration: Long,
        playbackSpeed: AudioPlayback.PlaybackSpeed
    ) {
        mainHandler.removeCallbacks(progressRunnable)
        getLoadDisposable().dispose()
        playlist.clear()
        playlist.add(
            AudioPlayingInfo(
                playingAudioStatTarget = statTarget,
                playingAudioId = audioId,
                playingAudioArticleId = articleId,
                url = url,
                thumbnailMini = thumbnailMini,
                thumbnailMiniUri = null,
                pageName = pageName,
                teaser = teaser,
                duration = duration,
                lastPlaySec = lastPlaySec
            )
        )

        val sources = ArrayList<com.google.android.exoplayer2.source.MediaSource>()
        sources.add(MediaSources.createMediaSource2(this, Uri.parse(url)))
        val source = com.google.android.exoplayer2.source.ConcatenatingMediaSource(*sources.toTypedArray())
        concatenatingSource = source
        // true resets the position, so the resume seek in the listener decides where playback
        // starts.
        player.setMediaSource(source, true)
        player.prepare()
        cachedBitmap = null
        player.setPlayWhenReady(true)
        currentIndex = -1
        // Registers this audio's stat target with the external reporter.
        externalStatPlayerManager.addStatTarget(statTarget)
        applyPlaybackSpeed(playbackSpeed)
    }

    /**
     * The onLoadCleared callback hands over a blank 10×10 bitmap instead of the image, so callers still
     * receive a bitmap.
     */
    private fun loadArtwork(
        context: Context,
        thumbnail: Uri,
        callback: (Bitmap) -> Unit
    ) {
        // Glide loads the image off the main thread and delivers the bitmap to the target on the
        // main thread.
        Glide.with(context).asBitmap().load(thumbnail).into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource)
                }

                // The callback can therefore run twice for one load: once with the image and once
                // with the blank bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    callback(
                        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    )
                }
            }
        )
    }

    /**
     * Queries the items that follow the current article on the io scheduler and appends them on
     * the main thread, where the player listener also reads playlist. Errors are ignored. The
     * subscription is added to the load disposable, so startAudio can cancel it.
     */
    private fun fetchFeedInfo() {
        val info = currentInfo ?: return
        val disposable =
            this
                .loadAudioFeed(info.playingAudioArticleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { page ->
                        for (item in page) {
                            // Only article and sponsored-article items carry audio to append;
                            // other feed items are skipped.
                            when (item) {
                                is FeedItemArticleFragment2 -> {
                                    addAudioFromArticle(
                                        item.stat_target,
                                        item.onFeedItemArticle.article
                                            .articleAudioFragment
                                    )
                                }

                                is FeedItemNext -> {
                                    addAudioFromArticle(
                                        item.stat_target,
                                        item.onFeedItemArticleSponsor.article
                                            .articleAudioFragment
                                    )
                                }

                                is FeedItemArticle -> {
                                }
                            }
                        }
                        // Published after appending so that clients learn the queue has grown.
                        stateSubject.onNext(AudioPlayerState(currentInfo, player.isPlaying))
                    },
                    { }
                )
        getLoadDisposable().add(disposable)
    }

    /**
     * The articles to play after [articleId] (the feed's next items for an article), read from the
     * server each time.
     */
    private fun loadAudioFeed(articleId: String): Single<List<FeedItemData>> =
        Single.fromObservable(
            apolloClient.queryFlow(FeedNextQuery(articleId, ApplicationHolder.application.photoSizeUtil.carouselSize))
        ).map { response -> (response.data as FeedNextQuery.FeedNextData).feedNext.range.data.map { it.feedItemNextFragment } }

    /**
     * Skips any article without an attachment, audio, audio fragment or description URL. Otherwise
     * it appends the source and the playlist entry in the same order, which keeps the two
     * index-aligned.
     */
    private fun addAudioFromArticle(
        statTarget: String,
        articleAudioFragment: ArticleAudioFragment
    ) {
        val audio = articleAudioFragment.attachment
        if (audio != null) {
            val audio2 = audio.onArticleAttachmentAudio
            if (audio2 != null) {
                val audioPlayUrl = audio2.audio?.audioFragment

                // Check if audioPlayUrl is null
                if (audioPlayUrl != null) {
                    val audioSnapshot = ArticleSnapshot(articleAudioFragment.id, audioPlayUrl)
                    if (audioSnapshot.getDescription() != null) {
                        val item =
                            AudioPlayingInfo(
                                playingAudioStatTarget = statTarget,
                                playingAudioId = audioPlayUrl.id,
                                playingAudioArticleId = articleAudioFragment.id,
                                url = audioSnapshot.getDescription()!!,
                                thumbnailMini = audioSnapshot.getSecondaryPhoto(),
                                thumbnailMiniUri = null,
                                pageName = articleAudioFragment.creator.accountShortFragment.toAccountShort().name ?: "",
                                teaser = articleAudioFragment.teaser.title ?: "",
                                duration = audioSnapshot.getDurationMillis(),
                                lastPlaySec = audioSnapshot.getTimeoutMillis() ?: 0L
                            )
                        val mediaSource = MediaSources.createMediaSource2(this, Uri.parse(audioSnapshot.getDescription()))
                        // Appends at the end of the player's queue, matching playlist.add below.
                        concatenatingSource?.addMediaSource(mediaSource)
                        playlist.add(item)
                    }
                }
            }
        }
    }

    /**
     * The audio id and position last sent to the server, compared on each save.
     */
    data class AudioLastTimeInfo(val audioId: String, val lastPlaySec: Long)

    /**
     * A null audioPlayingInfo means nothing is playing.
     */
    data class AudioPlayerState(
        val audioPlayingInfo: AudioPlayingInfo?,
        val isPlaying: Boolean
    )

    /**
     * lastPlaySec and duration hold milliseconds, because lastPlaySec takes
     * player.currentPosition. thumbnailMiniUri holds the loaded artwork bitmap and stays null
     * until it has loaded.
     */
    data class AudioPlayingInfo(
        val playingAudioStatTarget: String,
        val playingAudioId: String,
        val playingAudioArticleId: String,
        val url: String,
        val thumbnailMini: PhotoInfo?,
        var thumbnailMiniUri: Bitmap?,
        val pageName: String,
        val teaser: String,
        val duration: Long,
        var lastPlaySec: Long
    )
}
