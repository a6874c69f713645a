/*
 * A ConstraintLayout that shows one video item and drives the app-wide video player manager. Its
 * binding is inflated at construction, and debounced click handlers record stats and forward taps
 * to the listener. The taps need the data property to be set first. playVideo starts playback from
 * data's url and, if the manager allows it, starts a 3-second timer that reports onHidden. The
 * methods startPlayback, showReplayState and stopPlayback swap the mute control and the
 * end-of-video layout.
 */
package com.meltatra.longtunman.view.media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import dao.DaoDataHolder
import app.binding.VideoBinding2
import app.injection2.ApplicationHolder
import app.feed.util.PipSupport
import app.stat.StatViews
import app.brarenix.ViewData

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<VideoView.Data, VideoView.VideoListener> {

    /**
     * Tags for the debounced click listeners. The defaults are built from the class's simple name.
     * Each listener gets a lambda that reads the current viewTag, so assigning a new ViewTag
     * changes the tags that later calls read.
     */
    data class ViewTag(
        val video: String? = "default_${VideoView::class.java.simpleName}:video",
        val mute: String = "default_${VideoView::class.java.simpleName}:mute",
        val unmute: String = "default_${VideoView::class.java.simpleName}:unmute",
        val pip: String = "default_${VideoView::class.java.simpleName}:pip",
        val replay: String = "default_${VideoView::class.java.simpleName}:replay",
        val shareOption: String = "default_${VideoView::class.java.simpleName}:share_option",
    )

    interface VideoListener {
        fun onVideoClick(daoId: String, articleId: String, statTarget: String)
        fun onHidden(daoId: String)
        fun onReplay(statTarget: String)
        fun onPipRequested(articleId: String, videoContainer: View)
        fun onShare(articleId: String, shareArticleUrl: String, statTarget: String)
    }

    /**
     * statTarget is used for stat recording and is forwarded to listener calls. If shareArticleUrl
     * is null, a share tap records its stat but never calls onShare.
     */
    data class Data(
        val url: String,
        val articleId: String,
        val shareArticleUrl: String?,
        val duration: Long,
        override val statTarget: String,
        val viewUIData: ViewUIData = ViewUIData()
    ) : ViewData {
        /**
         * showPIP is checked only when the window becomes visible. shareIcon and shareText are
         * resolved in updateData.
         */
        data class ViewUIData(
            val showPIP: Boolean = true,
            @DrawableRes val shareIcon: Int = 2131231479,
            @StringRes val shareText: Int = R.string.video__share,
        )
    }

    var viewTag: ViewTag = ViewTag()
    /**
     * Initializers and init blocks run in declaration order, so binding must stay above the init
     * block that wires the click handlers.
     */
    private val binding = VideoBinding2.inflate(LayoutInflater.from(context), this, true)
    override var listener: VideoListener? = null

    init {
        setupListener()
    }

    private fun setupListener() {
        with(binding) {
            vVideoMain.setDebouncedClickListener({ viewTag.video }) { onVideoClicked(it) }
            executePip()
            // The tag depends on the current volume: at 0.0f the tap will unmute, so it uses the
            // unmute tag, and any other volume uses the mute tag.
            vTouchableMute.setDebouncedClickListener({ if (ApplicationHolder.application.videoPlayerManager().volume == 0.0f) viewTag.unmute else viewTag.mute }) { onMuteClicked(it) }
            vReplay.setDebouncedClickListener({ viewTag.replay }) { onReplayClicked(it) }
            vShare.setDebouncedClickListener({ viewTag.shareOption }) { onShareClicked(it) }
        }
    }

    private fun executePip() {
        with(binding) {
            vTouchablePIP.setDebouncedClickListener({ viewTag.pip }) { onPipClicked(it) }
        }
    }

    override var data: Data? = null

    override var daoId: String = ""

    /**
     * Operator precedence matters here because && binds tighter than ||. Edit mode alone shows the
     * PiP button. Otherwise the button needs API 26 or higher, the PiP permission, the PiP
     * feature, and showPIP == true. While data is null, the showPIP check is false, so the button
     * is GONE.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        if (visibility == VISIBLE) {
            with(this@VideoView) {
                binding.vTouchablePIP.visibility = if (
                    isInEditMode ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    PipSupport.isPipPermissionGranted(context) && PipSupport.hasPipFeature(
                        context
                    ) &&
                    (this.data?.viewUIData?.showPIP == true)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            // Any visibility other than VISIBLE stops a pending onHidden callback.
            cancelAutoHide()
        }
    }

    /**
     * Uses the main looper so hideRunnable, and therefore onHidden, runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable {
        listener?.onHidden(daoId)
    }

    private fun scheduleAutoHide() {
        // Clearing the callback first means repeated calls restart the 3000 ms window instead of
        // queueing several onHidden calls.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 3000L)
    }

    private fun cancelAutoHide() {
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * Does nothing while data is null. playV2 is called whether or not allowPlayback returns true;
     * only the auto-hide timer depends on it. The force flag is passed through unchanged.
     */
    fun playVideo(forcePlayWithoutCheckAutoPlay: Boolean = false) {
        data?.let {
            with(this@VideoView) {
                if (ApplicationHolder.application.videoPlayerManager().allowPlayback(
                        playerView = this.binding.vPlayer
                    )
                ) {
                    scheduleAutoHide()
                }

                ApplicationHolder.application.videoPlayerManager().playV2(
                    stat = it.statTarget,
                    contentId = it.articleId,
                    uri = Uri.parse(it.url),
                    this.binding.vPlayer,
                    forcePlayWithoutCheckAutoPlay = forcePlayWithoutCheckAutoPlay,
                    title = null,
                    thumbnailUrl = null,
                    duration = it.duration
                )
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        // Only an exact volume of 0.0f counts as muted, which marks the mute button as selected.
        setMuted(ApplicationHolder.application.videoPlayerManager().volume == 0.0f)
        with(binding.vTouchableMute) {
            this.visibility = VISIBLE
        }

        with(binding.videoEndLayout) {
            this.visibility = GONE
        }

        with(binding.shareIcon) {
            // The icon and text come from the argument's ViewUIData, so the defaults apply unless
            // the caller overrides them.
            setImageDrawable(ContextCompat.getDrawable(context, data.viewUIData.shareIcon))
        }

        with(binding.shareText) {
            text = context.getString(data.viewUIData.shareText)
        }
    }

    /**
     * Only clears the player on the view; it neither cancels the timer nor notifies the manager,
     * which releasePlayer does.
     */
    fun detachPlayer() {
        binding.vPlayer.player = null
    }

    fun releasePlayer() {
        cancelAutoHide()
        ApplicationHolder.application.videoPlayerManager().onViewDetached(binding.vPlayer)
    }

    private fun onVideoClicked(v: View) {
        data?.let { data ->
            listener?.onVideoClick(daoId, data.articleId, data.statTarget)
        }
    }

    private fun onReplayClicked(v: View) {
        data?.let { data ->
            listener?.onReplay(data.statTarget)
        }
    }

    /**
     * The share stat is recorded before the URL check.
     */
    private fun onShareClicked(v: View) {
        data?.let { data ->
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_SHARE)
            data.shareArticleUrl?.let {
                listener?.onShare(data.articleId, it, data.statTarget)
            }
        }
    }

    private fun onPipClicked(v: View) {
        data?.let { data ->
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            // Passes vVideoMain as the container, not vPlayer.
            listener?.onPipRequested(data.articleId, binding.vVideoMain)
        }
    }

    private fun onMuteClicked(view: View) {
        data?.let { data ->
            StatViews.recordStat(
                this,
                data.statTarget,
                StatActionDto.ActionType.ACTION_OTHERS
            )
        }
        // Inverts the current state: a volume of 0.0f gives isMuted = false, so the manager
        // unmutes, and any other volume gives true. The toggle runs even when data is null; only
        // the stat is skipped then.
        val isMuted = !(ApplicationHolder.application.videoPlayerManager().volume == 0.0f)
        ApplicationHolder.application.videoPlayerManager().setMuted(isMuted)
    }

    fun setMuted(mute: Boolean) {
        // Updates only the button's selected state; it does not change the player volume.
        binding.muteButton.isSelected = mute
    }

    fun startPlayback() {
        // Hands vPlayer to the manager and then restores the in-play controls, mirroring
        // updateData.
        ApplicationHolder.application.videoPlayerManager().onViewAttached(binding.vPlayer)
        with(binding.vTouchableMute) {
            this.visibility = VISIBLE
        }

        with(binding.videoEndLayout) {
            this.visibility = GONE
        }
    }

    /**
     * Hides the mute control and shows the end layout that holds the replay and share controls.
     */
    fun showReplayState() {
        with(binding.vTouchableMute) {
            this.visibility = GONE
        }

        with(binding.videoEndLayout) {
            this.visibility = VISIBLE
        }
    }

    fun stopPlayback() {
        with(binding.vTouchableMute) {
            this.visibility = VISIBLE
        }

        with(binding.videoEndLayout) {
            this.visibility = GONE
        }

        // After restoring the controls, asks the manager to reset the position; the player stays
        // attached to the view.
        ApplicationHolder.application.videoPlayerManager().resetPosition()
    }

    override fun onViewRecycled() {}
}
