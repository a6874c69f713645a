/*
 * A feed cell that shows a video and keeps its data, id and listener in the DaoDataHolder
 * properties. Taps on the container and on the replay button are debounced. When data is set, each
 * tap is sent to the listener with values taken from that data. attachPlayer registers the player
 * view with the app-wide player manager and hides the end overlay. playVideo starts playback from
 * the current data, showEnd shows the overlay, detachPlayer clears the view's player, and
 * releasePlayer tells the manager that the view is detached. updateData only hides the end overlay
 * and leaves data and daoId unchanged.
 */
package com.meltatra.longtunman.view.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dao.DaoDataHolder
import app.binding.FeedMultiColumnVideoBinding
import app.analytics5.setDebouncedClickListener as setOnDebouncedClickListener
import app.injection2.ApplicationHolder
import playback.stats.VideoPlayerManager
import app.brarenix.ViewData

class FeedMultiColumnVideoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
  DaoDataHolder<FeedMultiColumnVideoView.FeedVideoData, FeedMultiColumnVideoView.FeedVideoListener> {

    private val binding: FeedMultiColumnVideoBinding =
        FeedMultiColumnVideoBinding.inflate(LayoutInflater.from(context), this, true)

    interface FeedVideoListener {
        fun onReplay(statTarget: String)
        fun onVideoTapped(id: String, articleId: String, statTarget: String)
    }

    /**
     * Equality and hash cover all four fields, including duration and statTarget.
     */
    class FeedVideoData(
        val url: String,
        val articleId: String,
        val duration: Long,
        override val statTarget: String
    ) :
        ViewData {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FeedVideoData) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (articleId != other.articleId) {
                return false
            }
            if (duration != other.duration) {
                return false
            }
            if (statTarget != other.statTarget) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + articleId.hashCode()
            result = 31 * result + duration.hashCode()
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(url=$url, articleId=$articleId, duration=$duration, statTarget=$statTarget)"
        }
    }

    /**
     * Initializers run in declaration order, so binding exists here. The click handlers read
     * listener and data only when a click happens, which is after their own initializers have run.
     */
    init {
        setupListener()
    }

    private fun setupListener() {
        binding.run {
            // With no data set, the tap is ignored. With no listener, nothing is sent.
            container.setOnDebouncedClickListener({ null }) {
                data?.run {
                    // daoId is sent as the id, so it is an empty string until someone assigns it.
                    listener?.onVideoTapped(daoId, articleId, statTarget)
                }
            }

            vReplay.setOnDebouncedClickListener({ null }) {
                data?.run {
                    listener?.onReplay(statTarget)
                }
            }
        }
    }

    fun showEnd() = binding.run {
        vVideoEnd.visibility = VISIBLE
    }

    fun attachPlayer() {
        binding.run {
            // The manager receives the player view itself, the same view that playVideo and
            // releasePlayer use.
            ApplicationHolder.application.videoPlayerManager.onViewAttached(binding.vPlayer)
            // Hiding the overlay keeps a reattached cell from showing a leftover end screen.
            vVideoEnd.visibility = GONE
        }
    }

    fun detachPlayer() = binding.run {
        // This clears the player on the view only. Telling the manager about the detach is left to
        // releasePlayer.
        vPlayer.setPlayer(null)
    }

    fun releasePlayer() {
        ApplicationHolder.application.videoPlayerManager.onViewDetached(binding.vPlayer)
    }

    fun playVideo(forcePlayWithoutCheckAutoPlay: Boolean = false) {
        binding.run {
            // Without data, nothing is played.
            data?.let {
                ApplicationHolder.application.videoManager.run {
                    // Each call is built from the current data: statTarget as stat, articleId as
                    // content id, the parsed url and the duration. Title and thumbnail are passed
                    // as null.
                    playV2(
                        stat = it.statTarget,
                        contentId = it.articleId,
                        uri = Uri.parse(it.url),
                        view = binding.vPlayer,
                        forcePlayWithoutCheckAutoPlay = forcePlayWithoutCheckAutoPlay,
                        title = null,
                        thumbnailUrl = null,
                        duration = it.duration
                    )
                }
            }
        }
    }

    /**
     * Only the overlay is reset here. The id and data arguments are not stored.
     */
    override fun updateData(id: String, data: FeedVideoData) = binding.run {
        vVideoEnd.visibility = View.GONE
    }

    override fun onViewRecycled() {}

    override var listener: FeedVideoListener? = null

    override var daoId: String = ""

    /**
     * Null means the cell has no video, which disables taps and playVideo.
     */
    override var data: FeedVideoData? = null

}
