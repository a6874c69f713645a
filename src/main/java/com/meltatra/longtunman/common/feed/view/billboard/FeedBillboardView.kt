/*
 * Shows a feed billboard as a thumbnail that gives way to a video player, with a description block
 * and an option button below. Data arrives through bindBillboard or updateData, which bind the
 * thumbnail, the video and the description child views. While the window is visible, the view
 * follows the application video manager's state stream, and applyVideoState switches between
 * thumbnail and video for its own article. Clicks, shares and playback events from the children
 * come back through this view's listener overrides and are passed on to the outer Listener.
 */
package com.meltatra.longtunman.common.feed.view.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.ClickTracker
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.stat.StatViews
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.brarenix.ViewData
import app.binding.ViewFeedBillboardVideoBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.content.ContentCallbacks
import com.meltatra.longtunman.view.media.ThumbnailVideoView
import com.meltatra.longtunman.view.media.VideoView
import dao.DaoDataHolder
import dao.bindListener
import playback.stats.VideoState

class FeedBillboardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), DaoDataHolder<FeedBillboardView.Data, FeedBillboardView.Listener>,
    VideoView.VideoListener,
    ThumbnailVideoView.VideoListener,
    ContentCallbacks,
    FeedBillboardDescView.Listener {

    /**
     * statTarget is a var, so the stat label recorded by onClick and onItemClicked can change
     * after binding.
     */
    data class Data(
        val articleId: String,
        val feedBillboardDescViewData: FeedBillboardDescView.Data,
        val clickThrough: String?,
        val shareUrl: String?,
        val videoData: VideoData,
        override var statTarget: String
    ) : ViewData {
        data class VideoData(
            val videoViewData: VideoView.Data,
            val width: Int,
            val height: Int,
            val duration: Long,
            val thumbnail: PhotoInfo?
        )
    }

    /**
     * Each default is "default_FeedBillboardView:" plus a suffix, so click tracking has a label
     * even when no tags are set.
     */
    data class ViewTag(
        val url: String = "default_" + FeedBillboardView::class.java.simpleName + ":url",
        val option: String = "default_" + FeedBillboardView::class.java.simpleName + ":option",
        val mute: String = "default_" + FeedBillboardView::class.java.simpleName + ":mute",
        val unmute: String = "default_" + FeedBillboardView::class.java.simpleName + ":unmute",
        val video: String = "default_" + FeedBillboardView::class.java.simpleName + ":video",
        val replay: String = "default_" + FeedBillboardView::class.java.simpleName + ":replay",
        val shareOption: String = "default_" + FeedBillboardView::class.java.simpleName + ":share_option"
    )

    /**
     * Extends both child video listener types, so onPipRequested can be forwarded to it unchanged.
     */
    interface Listener : VideoView.VideoListener, ThumbnailVideoView.VideoListener {
        fun onLinkOpened(url: String)
        fun onDescClicked(articleId: String, url: String?, statTarget: String)
        fun onOptionClicked(articleId: String)
        fun onVisible()
    }

    override var data: Data? = null
    override var daoId: String = ""

    /**
     * The field initializer does not run the setter, so the child views keep their own tags until
     * viewTag is assigned again.
     */
    var viewTag = ViewTag()
        set(value) {
            field = value
            binding.thumbnailVideo.viewTag =
                ThumbnailVideoView.ViewTag(
                    video = value.video
                )
            binding.video.viewTag =
                VideoView.ViewTag(
                    null,
                    mute = value.mute,
                    unmute = value.unmute,
                    replay = value.replay,
                    shareOption = value.shareOption
                )
        }

    /**
     * Declared before the init block, because setupListener reads binding.ivOption.
     */
    private val binding: ViewFeedBillboardVideoBinding =
        ViewFeedBillboardVideoBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Listener? = null
    private var disposables: CompositeDisposable = CompositeDisposable()

    init {
        setupListener()
    }

    /**
     * Results are moved to the main thread because applyVideoState changes views; the empty error
     * handler ends the subscription on an error instead of throwing.
     */
    private fun subscribeToState() {
        getDisposables().add(
            ApplicationHolder.getApplication().videoManager.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onStateEvent) {}
        )
    }

    private fun onStateEvent(videoState: VideoState) {
        applyVideoState(videoState)
    }

    /**
     * Does nothing while data is null. Only states for this article change playback: 3 starts
     * playback unless paused and shows the video, 1 shows the thumbnail, 4 shows the replay state
     * and the video, and any other code leaves visibility as it is.
     */
    fun applyVideoState(videoState: VideoState) {
        data?.let { data ->
            if (videoState.articleId == data.articleId) {
                // player playback state codes
                when (videoState.playbackState) {
                    3 -> {
                        if (!videoState.isPaused) binding.video.startPlayback()
                        setThumbnailVisible(false)
                    }
                    1 -> setThumbnailVisible(true)
                    4 -> {
                        binding.video.showReplayState()
                        setThumbnailVisible(false)
                    }
                }
                // Mute follows every matching state, whatever its code.
                binding.video.setMuted(videoState.isMuted)
            } else {
                // A state for any other article detaches this view's player.
                binding.video.detachPlayer()
            }
        }
    }

    override fun onHidden(daoId: String) {
    }

    /**
     * Starts with the thumbnail shown; the video becomes visible only after a matching state 3 or
     * 4 reaches applyVideoState.
     */
    fun bindBillboard(daoId: String, data: Data) {
        setThumbnailVisible(true)
        bindThumbnailAndVideo(daoId, data)
        binding.billboardDesc.bind(daoId, data.feedBillboardDescViewData)
    }

    override fun updateData(daoId: String, data: FeedBillboardView.Data) {
        bindBillboard(daoId, data)
    }

    override fun onLoaded() {
        binding.video.releasePlayer()
    }

    override fun onCleared() {
        binding.video.stopPlayback()
    }

    /**
     * Records the stat before playback is stopped.
     */
    override fun onReplay(statTarget: String) {
        StatViews.recordStat(
            this,
            statTarget,
            StatActionDto.ActionType.ACTION_OTHERS
        )

        binding.video.stopPlayback()
    }

    override fun onVideoClick(daoId: String, articleId: String, statTarget: String) {
    }

    override fun onViewRecycled() {
        binding.thumbnailVideo.onViewRecycled()
    }

    /**
     * Going visible reports onVisible once a layout is done, then subscribes to video state; going
     * hidden releases and detaches the player and ends the subscriptions.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            // If a layout is still pending, onVisible waits for the next layout pass.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire only once for this visibility
                        // change.
                        v.removeOnLayoutChangeListener(this)
                        listener?.onVisible()
                    }
                })
            } else {
                listener?.onVisible()
            }
            subscribeToState()
        } else {
            onLoaded()
            binding.video.detachPlayer()
            getDisposables().dispose()
        }
    }

    private fun getOptionText(): String {
        return viewTag.option
    }

    /**
     * Tracks the click, records a stat only when data is bound, then starts the video.
     */
    override fun onItemClicked(daoId: String, articleId: String, statTarget: String) {
        ClickTracker.trackClick(this, "article:billboard:video")
        data?.let { StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS) }
        binding.video.playVideo(true)
    }

    override fun onShare(articleId: String, url: String, statTarget: String) {
        // Opens the billboard link when there is a click-through, otherwise hands over to the description handler
        data?.let {
            // If clickThrough is null, && skips the inner block and the else branch hands over to
            // onDescClicked; otherwise the link is opened with clickThrough.
            if (it.clickThrough != null && data?.let { data ->
                    val stat = data.clickThrough ?: data.shareUrl
                    if (stat != null) {
                        ClickTracker.trackClick(this, viewTag.url)
                        listener?.onLinkOpened(stat)
                        true
                    } else {
                        false
                    }
                } == true) {
            } else {
                listener?.onDescClicked(articleId, url, statTarget)
            }
        }
    }

    override fun onPipRequested(articleId: String, view: View) {
        listener?.onPipRequested(articleId, view)
    }

    /**
     * Registers this view as the listener of all three children, so their events go through the
     * overrides here before reaching viewListener.
     */
    override fun setupViewListener(viewListener: Listener) {
        bindListener(this, viewListener)
        binding.video.setupViewListener(this)
        binding.thumbnailVideo.setupViewListener(this)
        binding.billboardDesc.setupViewListener(this)
    }

    /**
     * Exactly one of the two views is VISIBLE; INVISIBLE keeps its layout space. For example, true
     * shows the thumbnail and hides the video.
     */
    private fun setThumbnailVisible(isVisible: Boolean) {
        binding.thumbnailVideo.visibility = if (isVisible) VISIBLE else INVISIBLE
        binding.video.visibility = if (!isVisible) VISIBLE else INVISIBLE
    }

    private fun bindThumbnailAndVideo(daoId: String, data: Data) {
        binding.thumbnailVideo.bindData(daoId, ThumbnailVideoView.Data(
            articleId = data.articleId,
            thumbnail = data.videoData.thumbnail,
            duration = data.videoData.duration,
            viewUIData = ThumbnailVideoView.Data.ViewUIData(false),
            statTarget = data.statTarget
        ))

        // The video child gets its data directly, while the thumbnail gets a new Data built from
        // the billboard fields with ViewUIData(false).
        binding.video.bindData(daoId, data.videoData.videoViewData)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is made
     * after the view was hidden.
     */
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) disposables = CompositeDisposable()

        return disposables
    }

    private fun setupListener() {
        ClickTracker.setDebouncedClickListener(this, { null }) {
            onClick()
        }
        // The label is read through getOptionText at click time, so a later viewTag change is
        // picked up.
        ClickTracker.setDebouncedClickListener(binding.ivOption, ::getOptionText) {
            listener?.onOptionClicked(daoId)
        }
    }

    /**
     * Uses clickThrough first and falls back to shareUrl; for example, clickThrough null and
     * shareUrl "s" opens "s". If both are null, nothing is tracked or opened.
     */
    override fun onClick() {
        data?.let {
            val stat = it.clickThrough ?: it.shareUrl
            if (stat != null) {
                ClickTracker.trackClick(this, viewTag.url)
                StatViews.recordStat(
                    this,
                    it.statTarget,
                    StatActionDto.ActionType.ACTION_LINK
                )
                listener?.onLinkOpened(stat)
            }
        }
    }
}
