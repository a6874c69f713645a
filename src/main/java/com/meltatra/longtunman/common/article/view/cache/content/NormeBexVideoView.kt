/*
 * A list cell that shows an article video in one of three states: a sized thumbnail, an inline
 * player, or a picture-in-picture placeholder, chosen from the application-wide video manager's
 * state. updateData binds the thumbnail, player and optional sponsor CTA views and picks the first
 * state from the manager's current value. While the window is visible, subscribePlayerEvents
 * follows the manager's state stream to switch views, start playback, show replay and sync mute.
 * Child callbacks come back through this class, which records stats and forwards them to the bound
 * Listener; hiding the window releases the player and drops the subscription.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.injection2.ApplicationHolder
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.view.media.ThumbnailVideoView
import com.meltatra.longtunman.view.media.VideoView
import dao.DaoDataHolder
import app.binding.ArticleVideoBlockBinding
import app.stat.StatViews
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NormeBexVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NormeBexVideoView.Data, NormeBexVideoView.Listener>,
    ContentCallbacks,
    VideoView.VideoListener,
    ThumbnailVideoView.VideoListener {

    /**
     * showViewType makes exactly one of the three child views visible per value; the others are
     * made invisible rather than gone, so they keep their layout space.
     */
    enum class ViewType {
        PLAY, THUMBNAIL, PIP
    }

    /**
     * Each default tag is prefixed with this class's simple name, so the defaults differ from
     * those of other views that use the same pattern.
     */
    data class ViewTag(
        val video: String = "default_${NormeBexVideoView::class.java.simpleName}:video",
        val replay: String = "default_${NormeBexVideoView::class.java.simpleName}:replay",
        val shareOption: String = "default_${NormeBexVideoView::class.java.simpleName}:share_option",
        val mute: String = "default_${NormeBexVideoView::class.java.simpleName}:mute",
        val unmute: String = "default_${NormeBexVideoView::class.java.simpleName}:unmute",
        val pip: String = "default_${NormeBexVideoView::class.java.simpleName}:pip",
    )

    interface Listener : VideoView.VideoListener, FeedCoverSponsorCTAView.ActionListener

    data class Data(
        val articleId: String,
        val shareArticleUrl: String?,
        val videoUrl: String,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoDuration: Long,
        val thumbnail: PhotoInfo?,
        var sponsorCTAData: FeedCoverSponsorCTAView.CoverData?,
        override val statTarget: String,
    ) : ViewData

    /**
     * Setting this copies the tags into both children: the thumbnail view receives only the video
     * tag, while the player receives all six.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vThumbnailVideo.viewTag = ThumbnailVideoView.ViewTag(
                video = value.video
            )
            binding.vVideo.viewTag = (
                VideoView.ViewTag(
                    video = viewTag.video,
                    mute = viewTag.mute,
                    unmute = viewTag.unmute,
                    pip = viewTag.pip,
                    replay = viewTag.replay,
                    shareOption = viewTag.shareOption
                )
            )
        }

    /**
     * Inflated with attachToParent set to true, so the block's views become children of this
     * layout during construction.
     */
    private val binding: ArticleVideoBlockBinding =
        ArticleVideoBlockBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var daoId: String = ""
    override var listener: Listener? = null
    /**
     * May already be disposed after the window was hidden, so the code reaches it through
     * getDisposables.
     */
    private var disposables = CompositeDisposable()
    // The thumbnail the layout params were last sized for; dao.bindData stores data before
    // updateData, so the held data can't tell a new thumbnail.
    private var sizedThumbnail: PhotoInfo? = null

    init {
        // Both child views report to this class first, so each click passes through the stat and
        // release logic here before it reaches listener.
        binding.vVideo.setupViewListener(this)
        binding.vThumbnailVideo.setupViewListener(this)
    }

    override fun updateData(id: String, data: Data) {
        // Layout params are rewritten only when the thumbnail differs from the one last sized, so
        // rebinding the same thumbnail skips a relayout.
        if (data.thumbnail != sizedThumbnail) {
            // The stored thumbnail is compared on later binds, so rebinding the same thumbnail
            // leaves the layout params untouched.
            sizedThumbnail = data.thumbnail
            val thumbnailView = binding.vThumbnailVideo
            val layoutParams = thumbnailView.layoutParams as ConstraintLayout.LayoutParams
            // A video of 1080 by 1920 has a ratio of about 1.78, which is above 1.5, so the ratio
            // becomes "1080.0:1620.0". A video of 1920 by 1080 keeps "1920.0:1080.0".
            val height = data.videoHeight.toFloat()
            val width = data.videoWidth.toFloat()
            // cap the thumbnail height at 1.5 times its width
            layoutParams.dimensionRatio = "$width:${if (height / width > 1.5f) width * 1.5f else height}"
            thumbnailView.layoutParams = layoutParams
        }

        binding.vThumbnailVideo.bindData(
            id, ThumbnailVideoView.Data(
                articleId = data.articleId,
                thumbnail = data.thumbnail,
                duration = data.videoDuration,
                viewUIData = ThumbnailVideoView.Data.ViewUIData(),
                statTarget = data.statTarget
            )
        )

        binding.vVideo.bindData(
            id, VideoView.Data(
                articleId = data.articleId,
                url = data.videoUrl,
                duration = data.videoDuration,
                shareArticleUrl = data.shareArticleUrl,
                statTarget = data.statTarget,
            )
        )

        // The else branch hides the CTA explicitly; otherwise a view rebound without CTA data
        // would keep the visibility it had before.
        data.sponsorCTAData?.let { ctaData ->
            binding.vSponsorCTA.bindData(id, ctaData)
            binding.vSponsorCTA.isVisible = true
        } ?: kotlin.run {
            binding.vSponsorCTA.isVisible = false
        }

        // This is a single snapshot that may be null before the manager has emitted. It sets the
        // first view type, and later changes arrive through subscribePlayerEvents.
        val state = ApplicationHolder.application().videoManager.stateSubject.value

        if (state == null) {
            showViewType(ViewType.THUMBNAIL)
            return
        } else if (state.articleId != data.articleId) {
            showViewType(ViewType.THUMBNAIL)
            return
        } else if (state.isPip) {
            showViewType(ViewType.PIP)
        } else {
            // States 2, 3 and 4 show the player, and 1 shows the thumbnail. Any other value leaves
            // the current visibility as it was.
            when (state.playbackState) {
                2, 3, 4 -> {
                    showViewType(ViewType.PLAY)
                }
                1 -> {
                    showViewType(ViewType.THUMBNAIL)
                }
            }
        }
    }

    /**
     * The sponsor CTA gets the outer listener directly, so its actions skip this class's stat
     * recording.
     */
    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.vSponsorCTA.setupViewListener(listener)
    }

    override fun onItemClicked(daoId: String, articleId: String, statTarget: String) {
        notifyAction(daoId, articleId, statTarget)
    }

    override fun onVideoClick(daoId: String, articleId: String, statTarget: String) {
        notifyAction(daoId, articleId, statTarget)
    }

    /**
     * Item clicks and video clicks both end here. The stat is recorded and the inline player is
     * released before the click is forwarded as onVideoClick.
     */
    private fun notifyAction(daoId: String, articleId: String, statTarget: String) {
        StatViews.recordStat(this, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        onLoaded()
        listener?.onVideoClick(daoId, articleId, statTarget)
    }

    /**
     * Only the thumbnail view is notified of recycling; the player is not.
     */
    override fun onViewRecycled() {
        binding.vThumbnailVideo.onViewRecycled()
    }

    /**
     * Replay stops the inline player after recording the stat and does not notify listener.
     */
    override fun onReplay(statTarget: String) {
        StatViews.recordStat(this, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        binding.vVideo.stopPlayback()
    }

    override fun onShare(articleId: String, url: String, statTarget: String) {
        listener?.onShare(articleId, url, statTarget)
    }

    override fun onPipRequested(articleId: String, view: View) {
        listener?.onPipRequested(articleId, view)
    }

    override fun onHidden(daoId: String) {
        listener?.onHidden(daoId)
    }

    override fun onLoaded() {
        binding.vVideo.releasePlayer()
    }

    override fun onCleared() {
        binding.vVideo.stopPlayback()
    }

    private fun showViewType(viewType: ViewType) {
        binding.vThumbnailVideo.isInvisible = viewType != ViewType.THUMBNAIL
        binding.vVideo.isInvisible = viewType != ViewType.PLAY
        binding.pipLayout.isInvisible = viewType != ViewType.PIP
    }

    /**
     * Events are handled on the main thread. For this article, state 1 shows the PIP placeholder
     * or the thumbnail, 3 starts inline playback unless in PIP, and 4 shows the replay state.
     * State 2 changes no view here, although updateData maps it to PLAY. Events for any other
     * article detach the player.
     */
    private fun subscribePlayerEvents() {
        val disposable = ApplicationHolder.application().videoManager.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Events that arrive before the first bind are ignored, because no article is
                // there to compare with.
                val data = data ?: return@subscribe
                if (it.articleId == data.articleId) {
                    when (it.playbackState) {
                        1 -> {
                            if (it.isPip) {
                                showViewType(ViewType.PIP)
                            } else {
                                showViewType(ViewType.THUMBNAIL)
                            }
                        }
                        3 -> {
                            if (!it.isPip) {
                                binding.vVideo.startPlayback()
                            }
                            if (it.isPip) {
                                showViewType(ViewType.PIP)
                            } else {
                                showViewType(ViewType.PLAY)
                            }
                        }
                        4 -> {
                            binding.vVideo.showReplayState()
                            if (it.isPip) {
                                showViewType(ViewType.PIP)
                            } else {
                                showViewType(ViewType.PLAY)
                            }
                        }
                    }
                    // Mute is synced on every event for this article, whatever its playback state.
                    binding.vVideo.setMuted(it.isMuted)
                } else {
                    binding.vVideo.detachPlayer()
                }
            }, { })
        getDisposables().add(disposable)
    }

    /**
     * Each change to visible adds a new subscription, and each change away disposes them all. This
     * keeps at most one active subscription as long as the two kinds of change alternate.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            subscribePlayerEvents()
        } else {
            // On hide the player is released and detached, and the view resets to the thumbnail,
            // so the cell shows no stale playback when it becomes visible again.
            onLoaded()
            binding.vVideo.detachPlayer()
            showViewType(ViewType.THUMBNAIL)
            getDisposables().dispose()
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
     * replaces it before the next subscription is stored.
     */
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }
}
