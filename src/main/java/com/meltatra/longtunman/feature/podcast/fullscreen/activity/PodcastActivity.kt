/*
 * Shows a fullscreen player for the audio of one article and keeps it in step with the shared
 * audio service. setupContent builds the view and reads the article id from the intent. Each
 * onStart subscribes to the service's playback state, and updatePlaybackState attaches the player
 * view, loads article details through a cache-first query and switches between the play button and
 * the playing controls. Control clicks go either to the service or to the player attached to
 * vAudio. Subscriptions live in the stop disposable, and onStop disposes them and detaches the
 * player, so each onStart builds them again.
 */
package com.meltatra.longtunman.feature.podcast.fullscreen.activity

import app.account4.toAccountModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.article.preview.getArticleBody
import article.getAudioData
import article.getMediaSource
import app.analytics5.setDebouncedClickListener
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import apollo.cache.CachePolicy
import com.branotix.libcommonui.photo.ImageLoaderView
import com.branotix.util.photo.PhotoInfo
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.audio.playbackState
import com.meltatra.longtunman.feature.service.audio.attachPlayerView
import com.meltatra.longtunman.feature.service.audio.cycleSpeed
import com.meltatra.longtunman.feature.service.audio.getPlaybackSpeed
import com.meltatra.longtunman.feature.service.audio.textRes
import com.meltatra.longtunman.feature.service.audio.startAudio
import com.meltatra.longtunman.feature.service.audio.AudioService
import app.binding.PodcastActivityBinding
import app.error.toErrorInfo
import app.feed12.ArticleWatcherFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.screen.AnimationConfig
import app.screen.startActivityWithAnimations
import app.audio.AudioPlayTimeStoreManager
import app.graphql3.ArticleWatcherQuery
import app.theme.ThemeMode

/**
 * binding and articleId are lateinit and set in setupContent, so the playback callbacks and click
 * handlers depend on setupContent having run first.
 */
class PodcastActivity : PodcastFullscreenActivityBase() {

    @Inject
    lateinit var audioClient: AudioService2

    @Inject
    lateinit var audioLastPlayTimeStore: AudioPlayTimeStoreManager

    /**
     * Stays null until loadArticle receives a non-null fragment; startPlaybackOnClick does nothing
     * while it is null, and the play button is only shown once it is set.
     */
    private var article: ArticleWatcherFragment? = null
    /**
     * Starts as the id from the intent and is replaced when the service reports a different
     * article playing, so later clicks act on that article.
     */
    private lateinit var articleId: String
    private lateinit var binding: PodcastActivityBinding

    override val defaultTheme: ThemeMode? = ThemeMode.DARK

    override val screenName: String? get() = this@PodcastActivity.screenNameFromIntent

    /**
     * Lazy, so the intent extra is read once, on the first access of screenName.
     */
    private val screenNameFromIntent by lazy { this@PodcastActivity.readScreenName() }

    /**
     * By default the page slides up from the bottom to open and back down to close. The base class
     * can replace these from the intent's animation extras.
     */
    override var openPageInAnim: Int = R.anim.slide_in_bottom_full
    override var openPageOutAnim: Int = R.anim.slide_none
    override var closePageInAnim: Int = R.anim.slide_none
    override var closePageOutAnim: Int = R.anim.slide_out_bottom_full

    override fun onStart() {
        super.onStart()

        // Added to the stop disposable, so it ends in onStop; states are handled on the main
        // thread because they touch views.
        getStopDisposable()
            .add(
                audioClient.playbackState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this@PodcastActivity::updatePlaybackState, this@PodcastActivity::ignoreError)
            )
    }

    /**
     * Three cases. With no playing article id, the player is detached and the controls are hidden.
     * If the playing id equals articleId and no player is attached, the player is attached,
     * details are loaded and the playing layout is shown. If the id differs, articleId takes it
     * and details are reloaded. For example, with articleId "a" and the service playing "b", the
     * first state only switches to "b"; a later state for "b" with no player attached takes the
     * attach branch.
     */
    private fun updatePlaybackState(playbackState: AudioService.AudioPlayerState) {
        if (playbackState.audioPlayingInfo?.playingAudioArticleId == null) {
            binding.vAudio.player = null
            binding.vAudio.hideController()
            getPlayLayout()?.visibility = View.GONE
            // The play button needs loaded article data to start playback, so it stays hidden
            // until article is set.
            if (article != null) {
                getPlayButton()?.visibility = View.VISIBLE
            }
        } else if (playbackState.audioPlayingInfo.playingAudioArticleId == articleId && this.binding.vAudio.player == null) {
            audioClient.attachPlayerView(binding.vAudio)

            loadArticle(playbackState.audioPlayingInfo.playingAudioArticleId)

            getPlayLayout()?.visibility = View.VISIBLE
            getPlayButton()?.visibility = View.GONE
        } else if (playbackState.audioPlayingInfo.playingAudioArticleId != articleId) {
            articleId = playbackState.audioPlayingInfo.playingAudioArticleId

            loadArticle(playbackState.audioPlayingInfo.playingAudioArticleId)
        }

        // Without an attached player, both navigation buttons are disabled.
        getPrevButton()?.isEnabled = binding.vAudio.player?.hasPreviousMediaItem() ?: false
        getNextButton()?.isEnabled = binding.vAudio.player?.hasNextMediaItem() ?: false
    }

    /**
     * Playback state errors are dropped on purpose, so the screen stays as it was.
     */
    private fun ignoreError(e: Throwable) {
        /* ignored */
    }

    override fun onStop() {
        super.onStop()

        getStopDisposable().dispose()

        // Detaching here means the first state after the next onStart can match the attach branch
        // again.
        binding.vAudio.player = null
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PodcastActivityBinding.inflate(this@PodcastActivity.layoutInflater)
        setContentView(binding.root)

        hideStatusBar()

        bindClickListeners()

        showSpeedLabel()

        // Controls stay hidden until a playback state decides what to show.
        binding.vAudio.hideController()

        // Throws if the extra is missing; createIntent always supplies it.
        articleId = this@PodcastActivity.intent.extras!!.getString("EX_ARTICLE_ID")!!
    }

    private fun showSpeedLabel() {
        // The label shows the speed the service currently holds, not a value kept by this screen.
        val speed = audioClient.getPlaybackSpeed()
        getSpeedView()?.text = getString(speed.textRes)
    }

    private fun loadArticle(articleId: String) {
        // take(1) keeps only the first result of the cache-first query, so later cache updates do
        // not rewrite the title or cover.
        getStopDisposable()
            .add(
                bditApolloClient.observeQuery(
                    ArticleWatcherQuery(
                        articleId,
                        Optional.presentIfNotNull(null),
                        Optional.presentIfNotNull(null),
                        photoSizeUtil.badgeSize,
                        photoSizeUtil.posterSize,
                        photoSizeUtil.landscapeSize,
                        photoSizeUtil.coverSize,
                        photoSizeUtil.carouselSize,
                        photoSizeUtil.avatarSize,
                        photoSizeUtil.bannerSize
                    ),
                    responseFetcher = CachePolicy.CacheFirst
                )
                    .take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            val fragment = (result.data as? ArticleWatcherQuery.Data)?.article?.articleWatcherFragment
                            // A null fragment leaves article and the views unchanged.
                            if (fragment != null) {
                                this.article = fragment
                                val mediaSource = fragment.getMediaSource()
                                val audioData = mediaSource.getArticleBody().getAudioData()

                                // article is stored even without audio data, but the cover and
                                // title are only set when audio data exists.
                                if (audioData != null) {
                                    audioData.getPrimaryPhoto()?.let(::showCover)
                                    getTitleView()?.text = fragment.getMediaSource().getArticleBody().teaser.title
                                }
                            }
                        },
                        this@PodcastActivity::showLoadError
                    )
            )
    }

    /**
     * Load failures show the error dialog, unlike playback state errors.
     */
    private fun showLoadError(e: Throwable) {
        bditErrorDialog.handleError(this@PodcastActivity, e.toErrorInfo())
    }

    private fun showCover(thumbnail: PhotoInfo) {
        getCoverView()?.setPhotoInfo(thumbnail)
    }

    private fun bindClickListeners() {
        // Each control is looked up inside vAudio and may be absent, so a listener is bound only
        // when its view is found.
        getBackgroundPlayButton()?.setDebouncedClickListener(this@PodcastActivity::noTrackingNameBack, this@PodcastActivity::closeOnClick)
        getSpeedLayout()?.setDebouncedClickListener(this@PodcastActivity::noTrackingNameSpeed, this@PodcastActivity::cycleSpeedOnClick)
        getPrevButton()?.setDebouncedClickListener(this@PodcastActivity::noTrackingNamePrev, this@PodcastActivity::previousOnClick)
        getNextButton()?.setDebouncedClickListener(this@PodcastActivity::noTrackingNameNext, this@PodcastActivity::nextOnClick)
        getViewPostButton()?.setDebouncedClickListener(this@PodcastActivity::noTrackingNameViewPost, this@PodcastActivity::viewPostOnClick)
        getPlayButton()?.setDebouncedClickListener(this@PodcastActivity::noTrackingNamePlay, this@PodcastActivity::startPlaybackOnClick)
    }

    /**
     * Returning null gives the click no tracking name; the other noTrackingName functions do the
     * same.
     */
    private fun noTrackingNameBack(): String? = null

    private fun closeOnClick(view: View) {
        finishAfterTransition()
    }

    private fun noTrackingNamePlay(): String? = null

    private fun startPlaybackOnClick(view: View) {
        // Returns silently when the article is not loaded, has no audio data or has no
        // description.
        val post = article ?: return

        val audioData = post.getMediaSource().getArticleBody().getAudioData() ?: return

        if (audioData.getDescription() == null) {
            return
        }

        // Start position is the stored last play time for the fragment id, else the audio data's
        // timeout value, else 0. For example, with no stored time and a timeout of 30000, playback
        // starts at 30000 ms. A missing creator name or title becomes an empty string.
        audioClient.startAudio(
            post.getMediaSource().id,
            audioData.getFragmentId(),
            articleId,
            audioData.getDescription()!!,
            post.getMediaSource().creator.accountFragment.toAccountModel().name ?: "",
            post.getMediaSource().getArticleBody().teaser.title ?: "",
            audioData.getSecondaryPhoto(),
            audioLastPlayTimeStore.getLastPlayTime(audioData.getFragmentId()) ?: audioData.getTimeoutMillis() ?: 0L,
            audioData.getDurationMillis()
        )
    }

    private fun noTrackingNameSpeed(): String? = null

    private fun cycleSpeedOnClick(view: View) {
        // Speed changes in the service first, then the label is refreshed to match.
        audioClient.cycleSpeed()
        showSpeedLabel()
    }

    private fun noTrackingNamePrev(): String? = null

    private fun previousOnClick(view: View) {
        // Does nothing when no player is attached.
        binding.vAudio.player?.seekToPreviousMediaItem()
    }

    private fun noTrackingNameNext(): String? = null

    private fun nextOnClick(view: View) {
        binding.vAudio.player?.seekToNextMediaItem()
    }

    private fun noTrackingNameViewPost(): String? = null

    private fun viewPostOnClick(view: View) {
        // Closes this screen before opening the reading screen for articleId, which may be the
        // article the service switched to rather than the one in the intent.
        finish()
        startActivityWithAnimations(
            FeedReadingActivity.newIntentWithOptions(this@PodcastActivity, articleId, false, false, null, null),
            AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
        )
    }

    private fun readScreenName() = this@PodcastActivity.intent.getStringExtra("SCREEN_NAME")

    /**
     * Views are found inside vAudio on every call and may be null; the other getters work the same
     * way.
     */
    private fun getPlayButton() = binding.vAudio.findViewById<ImageButton>(R.id.btnPlayManual)

    private fun getPrevButton() = binding.vAudio.findViewById<MaterialButton>(R.id.btnPrev)

    private fun getNextButton() = binding.vAudio.findViewById<MaterialButton>(R.id.btnNext)

    private fun getViewPostButton() = binding.vAudio.findViewById<MaterialButton>(R.id.btnViewPost)

    private fun getBackgroundPlayButton() = binding.vAudio.findViewById<ImageButton>(R.id.imvBackgroundPlay)

    private fun getCoverView() = binding.vAudio.findViewById<ImageLoaderView>(R.id.imvPodcastCover)

    private fun getTitleView() = binding.vAudio.findViewById<TextView>(R.id.tvPodcastTitle)

    private fun getSpeedView() = binding.vAudio.findViewById<TextView>(R.id.tvSpeed)

    private fun getSpeedLayout() = binding.vAudio.findViewById<LinearLayout>(R.id.vLayoutSpeed)

    private fun getPlayLayout() = binding.vAudio.findViewById<LinearLayout>(R.id.vPlay)

    companion object {
        // The extra keys match those read in setupContent and readScreenName.
        fun createIntent(context: Context, articleId: String, screenName: String): Intent {
            val intent = Intent(context, PodcastActivity::class.java)
            intent.putExtra("EX_ARTICLE_ID", articleId)
            intent.putExtra("SCREEN_NAME", screenName)
            return intent
        }
    }
}
