/*
 * Mini audio player shown as a persistent footer. While its window is visible, it subscribes to
 * the application audio client's playback state on the main thread. Whenever the playing article
 * changes, it binds that article's teaser text, thumbnail and id. showArticle binds an article
 * directly and also shows the player controls. Clicks on the player view pass the stored article
 * id to the listener's onPlay, and the close icon calls onClose.
 */
package podcast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.ViewAudioMiniPlayerBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.libcommonui.photo.ImageLoaderView
import com.branotix.util.dialog.PersistentFooterView
import com.branotix.util.photo.PhotoInfo
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.audio.AudioService
import com.meltatra.longtunman.feature.service.audio.playbackState
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Podcast mini player shown as a persistent footer. It follows the audio playback state
 * while the window is visible.
 */

class PodcastPlayerFooterView : FrameLayout,
        PersistentFooterView.FooterViewData {

    interface PodcastListener {
        fun onPlay(context: Context, articleId: String)
        fun onClose()
    }

    /**
     * Inflated before the init block runs, so setupClicks can reach the player view through the
     * binding.
     */
    private val binding = ViewAudioMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr)

    override val key = PersistentFooterView.FooterKey.PODCAST

    var listener: PodcastListener? = null

    private var articleId: String? = null

    /**
     * Looked up on every access; requireViewById throws if the id is not in the inflated layout.
     */
    private val ivClose: ImageView
        get() = requireViewById(R.id.ivClose)

    private val ivThumbnail: ImageLoaderView
        get() = requireViewById(R.id.ivThumbnail)

    private val tvTeaser: TextView
        get() = requireViewById(R.id.tvTeaser)

    val playerView: StyledPlayerView
        get() = binding.vAudioPlayer

    /**
     * This block runs before the disposables initializer below, so setupClicks must not touch
     * disposables.
     */
    init {
        setupClicks()
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once. The getter swaps in a
     * fresh one, so a VISIBLE after GONE can subscribe again.
     */
    private var disposables = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }

            return field
        }

    private fun setupClicks() {
        binding.vAudioPlayer.setDebouncedClickListener({ null as String? },
                { onPlayClicked(it) })
        ivClose.setDebouncedClickListener({ null as String? },
                { onCloseClicked(it) })
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Other visibilities, such as INVISIBLE, leave the current subscription running.
        when (visibility) {
            View.VISIBLE -> {
                // Each VISIBLE replaces the previous subscription. Results are observed on the main thread
                // because the handler updates views.
                disposables.clear()
                disposables.add(ApplicationHolder.getApplication().audioClient.playbackState
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { audioState: AudioService.AudioPlayerState -> onAudioLoaded(audioState) }
                        ) { error: Throwable ->
                            // playback state errors are ignored
                        })
            }
            View.GONE -> {
                // Ends the subscription; the next access to disposables creates a new container.
                disposables.dispose()
            }
        }
    }

    private fun onAudioLoaded(playbackState: AudioService.AudioPlayerState) {
        // Rebinds only for a new article. articleId starts null, so the first state with playing
        // info always binds. A later state for the same id changes nothing, and a state without
        // info keeps the last article shown.
        if (playbackState.audioPlayingInfo != null && playbackState.audioPlayingInfo.playingAudioArticleId != articleId) {
            bindArticle(playbackState.audioPlayingInfo.playingAudioArticleId,
                    playbackState.audioPlayingInfo.thumbnailMini,
                    playbackState.audioPlayingInfo.teaser
            )
        }
    }

    private fun onPlayClicked(view: View) {
        // Clicks before any article is bound do nothing.
        articleId?.let {
            listener?.onPlay(context, it)
        }
    }

    private fun onCloseClicked(view: View) {
        listener?.onClose()
    }

    fun showArticle(articleId: String, teaserPhoto: PhotoInfo?, teaser: String) {
        bindArticle(articleId, teaserPhoto, teaser)
        // The controller is shown only on this explicit path, not when the playback state drives
        // the binding.
        binding.vAudioPlayer.showController()
    }

    private fun bindArticle(articleId: String, teaserPhoto: PhotoInfo?, teaserText: String) {
        tvTeaser.text = teaserText
        ivThumbnail.setPhotoInfo(teaserPhoto)
        // Stored last; this id is compared in onAudioLoaded and sent with play clicks.
        this.articleId = articleId
    }
}
