/*
 * Shows an audio card with a thumbnail, a formatted duration, a progress bar and a listen button
 * whose text depends on whether playback has started before. updateData fills these views, taking
 * the last play position from the application's audio play-time store, then from Data.lastPlaySec,
 * then 0. While the window is visible, the view subscribes to the audio client's playback state
 * and moves the progress bar when the playing article is this card's article. That subscription is
 * disposed when the window becomes GONE or INVISIBLE. Clicks go to the AudioListener, and the
 * three show methods choose which playback indicator is visible.
 */
package com.meltatra.longtunman.view.media

import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ThumbnailAudioBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import feed.FeedBackground
import format.formatDuration
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.injection2.ApplicationHolder.application
import app.brarenix.ViewData
import com.meltatra.longtunman.feature.service.audio.playbackState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ThumbnailAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ThumbnailAudioView.Data, ThumbnailAudioView.AudioListener> {
    data class Data(
        val articleId: String,
        val audioId: String,
        val thumbnail: PhotoInfo?,
        val duration: Long,
        val lastPlaySec: Long?,
        override val statTarget: String
    ) : ViewData

    interface AudioListener {
        fun onListenNow()
        fun onPlay()
    }

    override var daoId: String = ""

    /**
     * The click handlers read this through lambdas, so a ViewTag assigned after construction is
     * used whenever those lambdas are evaluated.
     */
    var viewTag = ViewTag()

    data class ViewTag(
        val podcastPlay: String = "default_${ThumbnailAudioView::class.java.simpleName}:podcast_play",
        val podcast: String = "default_${ThumbnailAudioView::class.java.simpleName}:podcast"
    )

    override var listener: AudioListener? = null
    override var data: Data? = null

    // Replaced once disposed so that later subscriptions can still be added
    private var disposables: CompositeDisposable = CompositeDisposable()
        get() {
            // In RxJava, adding to a disposed CompositeDisposable disposes the new item at once,
            // so a fresh container is needed after the GONE/INVISIBLE branch.
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }

    /**
     * Inflating with attachToParent true puts the layout's views directly inside this
     * ConstraintLayout.
     */
    private val binding = ThumbnailAudioBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.vFooterFeedAudioView.background = FeedBackground.background()

        setupListener()
    }

    private fun setupListener() {
        // A click on the whole card calls onPlay. The listener is read at click time, so nothing
        // happens while it is null.
        setDebouncedClickListener(
            viewTag = { viewTag.podcast },
            listener = {
                listener?.onPlay()
            }
        )

        // The listen-now child has its own handler, so taps on it call onListenNow instead of the
        // card's onPlay.
        binding.vListenNow.setDebouncedClickListener(
            viewTag = { viewTag.podcastPlay },
            listener = {
                listener?.onListenNow()
            }
        )
    }

    /**
     * Each show method makes exactly one of vListenNow, pausedContainer and vPlaying visible. Each
     * one requires ivPlaying's background to be an AnimationDrawable, or the cast throws.
     */
    fun showStopped() {
        val animation = binding.ivPlaying.background as AnimationDrawable
        animation.stop()
        binding.vListenNow.visibility = GONE
        binding.pausedContainer.visibility = VISIBLE
        binding.vPlaying.visibility = GONE
    }

    fun showPlaying() {
        val animation = binding.ivPlaying.background as AnimationDrawable
        animation.start()
        binding.vListenNow.visibility = GONE
        binding.pausedContainer.visibility = GONE
        binding.vPlaying.visibility = VISIBLE
    }

    fun showListenNow() {
        val animation = binding.ivPlaying.background as AnimationDrawable
        animation.stop()
        binding.vListenNow.visibility = VISIBLE
        binding.pausedContainer.visibility = GONE
        binding.vPlaying.visibility = GONE
    }

    /**
     * The bar uses the same units as duration. For example, lastPlay 30 with duration 120 fills a
     * quarter of the bar. Zero hides the bar but keeps its layout space.
     */
    private fun updateProgress(lastPlay: Long, duration: Long) {
        binding.pbAudio.max = duration.toInt()
        binding.pbAudio.progress = lastPlay.toInt()

        binding.pbAudio.visibility = if (lastPlay == 0L) INVISIBLE else VISIBLE
    }

    /**
     * Any positive position selects the continue label. Zero selects the idle label.
     */
    private fun setupListenText(lastPlay: Long) {
        binding.listenNowText.text = if (lastPlay > 0) {
            context.getString(R.string.article__podcast_continue_button)
        } else {
            context.getString(R.string.article__podcast_idle_button)
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.thumbnail.setPhotoInfo(data.thumbnail)
        binding.tvDuration.text = data.duration.formatDuration()
        (application.audioPlayTimeStore().load(data.audioId) ?: data.lastPlaySec ?: 0L)
            .let { lastPlay ->
                updateProgress(lastPlay, data.duration)
                setupListenText(lastPlay)
            }
    }

    override fun onViewRecycled() {
        binding.thumbnail.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        when (visibility) {
            VISIBLE -> {
                // The view refreshes from the store only when data is set and the store has a
                // value. Otherwise the values from updateData stay.
                data?.audioId?.let { audioId ->
                    data?.duration?.let { duration ->
                        application.audioPlayTimeStore().load(audioId)?.let { lastPlay ->
                            updateProgress(lastPlay, duration)
                            setupListenText(lastPlay)
                        }
                    }
                }

                // A subscription is added each time the window becomes visible and dropped on
                // GONE or INVISIBLE.
                application.audioClient
                    .playbackState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Only progress is updated here, using the player's own duration, and
                            // only for the article this card holds.
                            if (it.audioPlayingInfo != null && it.audioPlayingInfo.playingAudioArticleId == data?.articleId) {
                                updateProgress(it.audioPlayingInfo.lastPlaySec, it.audioPlayingInfo.duration)
                            }
                        },
                        {}
                    )
                    .let { disposables.add(it) }
            }
            GONE, INVISIBLE -> {
                // This disposes every subscription. The getter then supplies a new container on
                // the next VISIBLE.
                disposables.dispose()
            }
        }
    }
}
