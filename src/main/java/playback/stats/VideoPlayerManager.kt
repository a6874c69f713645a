/*
 * Drives one shared ExoPlayer for article videos, moving it between player views, remembering
 * where each article stopped and reporting progress to two stat trackers. play first asks canPlay,
 * loads a new media source only when the article changes, binds the view and records a
 * PlaybackController.Data in playingState. The nested listener then seeks to the saved position
 * once the player is ready, and starts or stops a once-a-second progress loop on the main handler.
 * While the media session is active, stopIfNotActive, onViewDetached and releasePlayer do nothing,
 * so playback outlives detached views. initPlayer must run first, because play and most other
 * calls are skipped while player is null.
 */
package playback.stats

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.LruCache
import android.view.View
import app.analytics.AnalyticsLogger
import context.ContextProvider
import app.feed.util.MediaSources
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meltatra.longtunman.manager.media.MediaType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class VideoPlayerManager(
    private val contextProvider: ContextProvider,
    private val videoSettingManager: VideoSettingManager,
    private val statPlayerManager: PlaybackStatTracker,
    private val externalStatPlayerManager: AudioStatReporter,
    private val soundManager: SoundManager,
) : PlaybackController, PlaybackCallback {

    /**
     * Created by initPlayer and cleared by releasePlayer.
     */
    private var player: ExoPlayer? = null
    /**
     * Replaced by setMediaSessionEnabled(true), which releases the previous session first.
     */
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Null when nothing is playing; play sets it, and stopPlayback and releasePlayer clear it. Its
     * hashcodePlayingView is how views are matched to the playing one.
     */
    var playingState: PlaybackController.Data? = null
    /**
     * When true, stopIfNotActive, onViewDetached and releasePlayer become no-ops, and canPlay
     * refuses unforced starts.
     */
    var mediaSessionActive: Boolean = false
        private set
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself through updateProgress, so this single instance forms the once-a-second loop
     * and removeCallbacks can cancel it.
     */
    private val progressRunnable = Runnable { updateProgress() }
    private var disposables = CompositeDisposable()
        get() {
            // Hands out a fresh container once the old one was disposed, as releasePlayer does,
            // since a disposed CompositeDisposable would dispose anything added to it at once.
            if (field.isDisposed) field = CompositeDisposable()
            return field
        }
    /**
     * Last positions in milliseconds keyed by article id, kept for the 30 most recently used
     * articles.
     */
    val positionCache = LruCache<String, Long>(30)
    /**
     * Replays the latest VideoState to new subscribers; it starts with the same idle value that
     * stopPlayback emits.
     */
    val stateSubject = BehaviorSubject.createDefault<VideoState>(VideoState(null, 1, true, false))
    val eventSubject = PublishSubject.create<VideoPlaybackEvent>()

    init {
        // Set the media type for stat analytics
        statPlayerManager.setMedia(MediaType.VIDEO, 3000L)
        // Set the audio media type for external analytics
        externalStatPlayerManager.setMediaType(AnalyticsLogger.MediaType.Video)
    }

    /**
     * Sends one progress report and schedules the next. The stat tracker gets position, the
     * duration from playingState and speed when a stat target is set, and the external reporter
     * gets a session extension when an article id is set. The loop keeps running while player
     * exists, until a caller removes progressRunnable.
     */
    private fun updateProgress() {
        player?.let {
            playingState?.apply {
                playingStatTarget?.let { statTarget ->
                    statPlayerManager.onPlaybackPosition(
                        statTarget,
                        it.currentPosition,
                        duration,
                        it.playbackParameters.speed
                    )
                }
                playingArticleId?.let { articleId ->
                    externalStatPlayerManager.onAudioStat(AudioStatReporter.AudioStat.SessionExtend(articleId))
                }
            }
            // Report progress again in one second
            handler.removeCallbacks(progressRunnable)
            handler.postDelayed(progressRunnable, 1000L)
        }
    }

    /**
     * Example: stopping at 60000 of a 60000 ms clip stores 0, so the next play of that article
     * starts from the top instead of at the end.
     */
    private fun savePosition(videoSource: String, currentPosition: Long, duration: Long) {
        // Clear position if it's the end
        val positionToSave = if (currentPosition >= duration) 0L else currentPosition
        positionCache.put(videoSource, positionToSave)
    }

    /**
     * Zero for an article that was never saved or has been evicted from the cache.
     */
    private fun loadSavedPosition(videoSource: String): Long {
        return positionCache[videoSource] ?: 0L
    }

    private fun saveGlobalVolumeSetting(isEnabled: Boolean) {
        videoSettingManager.enabled = isEnabled
    }

    /**
     * A true flag mutes (volume 0) and false sets full volume 1. When updateSetting is true the
     * flag is also written to videoSettingManager.enabled, even if player is null.
     */
    private fun applyVolume(isEnabled: Boolean, updateSetting: Boolean) {
        if (updateSetting) {
            saveGlobalVolumeSetting(isEnabled)
        }
        val volumeSetting = if (isEnabled) {
            0f
        } else {
            1f
        }
        player?.volume = volumeSetting
    }

    /**
     * Lets ExoPlayer manage audio focus for these attributes only while enabled is true.
     */
    private fun requestAudioFocus(enabled: Boolean) {
        player?.setAudioAttributes(
            com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(3).build(), enabled
        )
    }

    /**
     * Does nothing when player is null. The position is saved under the article id, so it must be
     * read before playingState is cleared at the end. The progress loop is cancelled only when an
     * article id was set.
     */
    private fun stopPlayback() {
        player?.let {
            stateSubject.onNext(VideoState(null, 1, true, false))
            statPlayerManager.reset()
            playingState?.playingArticleId?.let { articleId ->
                savePosition(articleId, it.currentPosition, it.duration)
                handler.removeCallbacks(progressRunnable)
            }
            it.stop()
            playingState = null
        }
    }

    /**
     * Reads 0 when there is no player, which the state emissions treat as muted.
     */
    val volume: Float
        get() = player?.volume ?: 0f

    /**
     * The flag is stored even without a player. With one, enabling replaces any earlier session
     * with a new active one bound to the player through MediaSessionConnector. A new VideoState is
     * emitted only while an article is playing.
     */
    fun setMediaSessionEnabled(isEnabled: Boolean) {
        mediaSessionActive = isEnabled
        player?.let { player ->
            if (isEnabled) {
                mediaSession?.release()
                mediaSession =
                    MediaSessionCompat(contextProvider.context, "Streamly Video").apply {
                        com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector(this).setPlayer(player)
                        setActive(true)
                    }
            } else {
                mediaSession?.release()
            }

            playingState?.playingArticleId?.let { articleId ->
                stateSubject.onNext(
                    VideoState(
                        articleId,
                        player.playbackState,
                        volume == 0f,
                        isEnabled
                    )
                )
            }
        }
    }

    /**
     * Builds the player muted at volume 0 and wires two listeners: PlayerEventListener for state
     * changes, and one that asks soundManager for audio focus when volume rises above 0 and emits
     * the new muted flag.
     */
    fun initPlayer() {
        player = ExoPlayer.Builder(contextProvider.context).build().apply {
            addListener(PlayerEventListener(this, this@VideoPlayerManager))
            addListener(object : Player.Listener {
                // The argument is the new volume; playbackState below is read from the player
                // being built.
                override fun onVolumeChanged(speedF: Float) {
                    if (speedF > 0) {
                        soundManager.requestAudioFocus(this@VideoPlayerManager)
                    }

                    playingState?.playingArticleId?.let { articleId ->
                        stateSubject.onNext(
                            VideoState(
                                articleId,
                                playbackState,
                                speedF == 0f,
                                mediaSessionActive
                            )
                        )
                    }
                }
            })

            volume = 0f
        }
    }

    /**
     * Stops only while the media session is active; stopIfNotActive is its opposite.
     */
    fun stopIfActive() {
        if (mediaSessionActive) {
            stopPlayback()
        }
    }

    /**
     * Views are matched by hash code, so only the view that shows the playing article stops
     * playback when it is detached.
     */
    fun onViewDetached(view: View) {
        if (!mediaSessionActive) {
            if (playingState?.hashcodePlayingView == view.hashCode()) {
                stopIfNotActive()
            }
        }
    }

    /**
     * Saves the muted choice as videoSettingManager.enabled, which later automatic plays reuse.
     */
    fun setMuted(isMuted: Boolean) {
        applyVolume(isMuted, true)
    }

    /**
     * Rebinds the player only to a view whose hash code matches the playing view; any other view
     * is left alone.
     */
    fun onViewAttached(view: StyledPlayerView) {
        if (playingState?.hashcodePlayingView == view.hashCode()) {
            view.setPlayer(player)
        }
    }

    /** Whether an autoplay start on [playerView] would play now (the check [play] makes unforced). */
    fun allowPlayback(playerView: StyledPlayerView): Boolean = canPlay(false, playerView, false)

    /**
     * Plays [contentId] in [view] as the article video views ask it: a forced start is the user's
     * own, played with sound past the autoplay setting. The title and thumbnail are not shown.
     */
    fun playV2(
        stat: String?,
        contentId: String,
        uri: Uri,
        view: StyledPlayerView,
        forcePlayWithoutCheckAutoPlay: Boolean,
        title: String?,
        thumbnailUrl: String?,
        duration: Long
    ) = play(stat, contentId, uri, view, forcePlayWithoutCheckAutoPlay, forcePlayWithoutCheckAutoPlay, null, null, false, duration)

    /**
     * Example: with the session active, an unforced call returns false at once. When forced, or
     * when there is no session, the view already holding the playing article gets false, and any
     * other view plays if bypassAutoPlayCheck is set or the autoplay checks allow it.
     */
    override fun canPlay(
        force: Boolean,
        view: StyledPlayerView,
        bypassAutoPlayCheck: Boolean
    ): Boolean {
        return if (force || !mediaSessionActive) {
            val isSameWithActiveView = playingState?.hashcodePlayingView == view.hashCode()
            if (isSameWithActiveView) {
                return false
            }

            return bypassAutoPlayCheck || videoSettingManager.canAutoPlay()
        } else {
            false
        }
    }

    /**
     * Nothing happens without a player or when canPlay refuses. Only a new article id reloads
     * media, so calling again for the same article in another view just moves the player there and
     * keeps its position.
     */
    override fun play(
        statTarget: String?,
        articleId: String,
        uri: Uri,
        view: StyledPlayerView,
        isManualPlayback: Boolean,
        bypassAutoPlayCheck: Boolean,
        videoWidth: Int?,
        videoHeight: Int?,
        force: Boolean,
        duration: Long
    ) {
        player?.let { exoPlayer ->
            // Check the conditions before making any changes to ExoPlayer.
            if (!canPlay(force, view, bypassAutoPlayCheck)) return

            // Set media source if it's new
            val isDifferentVideo = playingState?.playingArticleId != articleId
            // With the session inactive, stopping first saves the old article's position before
            // the source is replaced.
            if (isDifferentVideo) {
                stopIfNotActive()
                val mediaSource = MediaSources.createMediaSource2(contextProvider.context, uri)
                // The true flag starts the new source from its default position; the saved
                // position is applied later through isPendingSeek.
                exoPlayer.setMediaSource(mediaSource, true)
                exoPlayer.prepare()
                exoPlayer.setPlayWhenReady(true)
            }

            // Let's Playback!
            // Playback state 4 means the media has ended
            val isPlaybackEnded = exoPlayer.playbackState == 4
            if (isPlaybackEnded) resetPosition()
            // Clearing first makes the view bind again even when it already held this player.
            view.setPlayer(null)
            view.setPlayer(player)
            view.setKeepScreenOn(true)

            // Save playing state
            val hashcode = view.hashCode()
            // For a replay of the same article, isPendingSeek stays true until the ready callback
            // has seeked, so moving views before the player is ready still restores the saved
            // position.
            playingState =
                PlaybackController.Data(
                    playingArticleId = articleId,
                    playingStatTarget = statTarget,
                    hashcodePlayingView = hashcode,
                    originVideoWidth = videoWidth,
                    originVideoHeight = videoHeight,
                    duration = duration,
                    isPendingSeek = isDifferentVideo || playingState?.isPendingSeek == true
                )

            // Starts the progress loop at once instead of waiting for onIsPlayingChanged.
            updateProgress()

            // Manual starts pass false, giving full volume without touching the saved setting.
            // Automatic starts pass videoSettingManager.enabled and write it back; for example,
            // enabled true gives volume 0.
            applyVolume(!isManualPlayback && videoSettingManager.enabled, !isManualPlayback)
        }
    }

    /**
     * Part of PlaybackCallback: lets ExoPlayer take audio focus for the media attributes.
     */
    override fun onPlaybackStartRequested() {
        requestAudioFocus(true)
    }

    /**
     * Stops only when the media session is active, then mutes, saves that choice and stops
     * ExoPlayer from handling audio focus.
     */
    override fun onPlaybackStopRequested() {
        stopIfActive()
        applyVolume(true, true)
        requestAudioFocus(false)
    }

    fun stopIfNotActive() {
        if (!mediaSessionActive) {
            stopPlayback()
        }
    }

    /**
     * Does nothing while the media session is active. Otherwise it releases the player and
     * session, and play stays a no-op until initPlayer runs again.
     */
    fun releasePlayer() {
        if (!mediaSessionActive) {
            mediaSession?.release()
            player?.release()
            player = null
            playingState = null
            disposables.dispose()
        }
    }

    /**
     * play also calls this when the player reports it has ended, so a finished clip restarts from
     * 0 with fresh stats.
     */
    fun resetPosition() {
        player?.seekTo(0L)
        statPlayerManager.reset()
    }

    /**
     * Keeps the player it listens to and reaches into the manager's private members, which a
     * nested class may do.
     */
    private class PlayerEventListener(
        private val exoPlayer: ExoPlayer,
        private val manager: VideoPlayerManager
    ) : Player.Listener {

        /**
         * Publishes every state change while an article is playing. On the first ready state after
         * a new source, it seeks to the saved position.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            manager.playingState?.playingArticleId?.let { articleId ->
                manager.stateSubject.onNext(
                    VideoState(
                        articleId,
                        playbackState,
                        manager.volume == 0f,
                        manager.mediaSessionActive
                    )
                )
                // Playback state 3 means the player is ready
                if (playbackState == 3) {
                    // Set the seek to the saved position
                    if (manager.playingState?.isPendingSeek == true) {
                        val seekPosition = manager.loadSavedPosition(articleId)
                        // Cleared before seeking, because the seek can send the player through
                        // buffering back to ready, which would otherwise seek a second time.
                        manager.playingState =
                            manager.playingState?.copy(isPendingSeek = false)
                        exoPlayer.seekTo(seekPosition)
                    }
                }
            }
        }

        /**
         * Acts only when ready, so pauses while buffering neither stop the loop nor reach the
         * external reporter.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Playback state 3 means the player is ready
            if (exoPlayer.playbackState == 3) {
                manager.playingState?.let { playingState ->
                    playingState.playingArticleId?.let { articleId ->
                        manager.externalStatPlayerManager.onAudioStat(
                            AudioStatReporter.AudioStat.PlayingState(
                                articleId,
                                isPlaying
                            )
                        )
                        if (isPlaying) {
                            manager.updateProgress()
                        } else {
                            manager.handler.removeCallbacks(manager.progressRunnable)
                        }
                    }
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // A seek or other jump reports the new position right away instead of up to one second
            // later.
            manager.updateProgress()
        }
    }
}
