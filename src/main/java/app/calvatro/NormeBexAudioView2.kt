/*
 * Wraps the shared audio block view so it can be bound as a DaoDataHolder. Binding unwraps Data
 * into the inner view's own data type. The ViewTag setter maps the two podcast tags onto the inner
 * view's tag type. The caller's listener is handed straight to the inner view, so audio callbacks
 * never pass through this class.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ShareAudioBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import dao.DaoDataHolder

class NormeBexAudioView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<NormeBexAudioView2.Data, NormeBexAudioView2.NormeBexAudioListener> {

    override var data: Data? = null
    override var listener: NormeBexAudioListener? = null
    override var daoId: String = ""

    /**
     * Attached on inflation, so the inner audio block exists as soon as the constructor returns.
     */
    private val binding = ShareAudioBinding.inflate(LayoutInflater.from(context), this, true)
    fun bindAudioBlock(daoId: String, data: Data) {
        // Only normeBexAudioCacheViewData reaches the inner view, so statTarget on Data is not
        // used here.
        binding.audioBlock.bindData(daoId, data.normeBexAudioCacheViewData)
    }

    override fun updateData(daoId: String, data: Data) {
        bindAudioBlock(daoId, data)
    }

    /**
     * Assigning a ViewTag is the only way the tags reach the inner view; the initial default stays
     * local.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            // Named arguments keep the two strings matched even though this ViewTag declares
            // podcastPlay first.
            binding.audioBlock.setViewTag(NormeBexAudioView.ViewTag(
                podcast = value.podcast,
                podcastPlay = value.podcastPlay
            ))
        }

    override fun setupViewListener(listener: NormeBexAudioListener) {
        super.setupViewListener(listener)
        // Passed through unchanged, so the inner audio view calls the caller's listener directly.
        binding.audioBlock.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.audioBlock.onViewRecycled()
    }

    /**
     * Adds no methods, so any implementer can be handed straight to NormeBexAudioView.
     */
    interface NormeBexAudioListener : NormeBexAudioView.Listener

    /**
     * Defaults share one prefix and differ only in suffix: podcast_play versus podcast.
     */
    data class ViewTag(
        val podcastPlay: String = "default_ARTICLE_BLOCK_SHARE_AUDIO_VIEW:podcast_play",
        val podcast: String = "default_ARTICLE_BLOCK_SHARE_AUDIO_VIEW:podcast",
    )

    /**
     * Pairs the inner view's data with the statTarget required by ViewData.
     */
    data class Data(
        val normeBexAudioCacheViewData: NormeBexAudioView.Data,
        override val statTarget: String
    ) : ViewData
}
