/*
 * A row view that shows a single "more episodes" button and reports the bound series id to its
 * listener when the button is tapped. The DaoDataHolder contract supplies data, listener and
 * daoId. The click handler reads data only at click time, so binding new data needs no redraw. The
 * click goes through a debounced listener whose tracking id comes from the replaceable viewTag.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import app.binding.SelbeZoPreviewMoreEpisodesBinding
import dao.DaoDataHolder

class EpisodeMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<EpisodeMoreView.EpisodeData, EpisodeMoreView.EpisodeListener> {

    data class EpisodeData(
        val seriesId: String,
        override val statTarget: String,
    ) : ViewData

    interface EpisodeListener {
        fun onMoreEpisodeClicked(seriesId: String)
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this LinearLayout.
     */
    private val binding: SelbeZoPreviewMoreEpisodesBinding =
        SelbeZoPreviewMoreEpisodesBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: EpisodeData? = null

    override var listener: EpisodeListener? = null

    override var daoId: String = ""

    /**
     * Kotlin runs initializers in textual order, so viewTag's initializer at the bottom of the
     * class runs after this block.
     */
    init {
        bindMoreButton()
    }

    private fun bindMoreButton() {
        // The tracking id is passed as the function reference getMoreEpisodeText rather than as a
        // string, so it is read through viewTag when the listener asks for it.
        binding.btnMoreEpisode.setDebouncedClickListener(::getMoreEpisodeText) { onMoreEpisodeClicked(it) }
    }

    private fun getMoreEpisodeText() = viewTag.moreEpisode

    private fun onMoreEpisodeClicked(view: View) {
        // Clicks before any EpisodeData is bound are ignored.
        data?.let { data ->
            listener?.onMoreEpisodeClicked(data.seriesId)
        }
    }

    override fun bindData(id: String, viewData: ViewData) {
        super.bindData(id, viewData)
    }

    /**
     * Deliberately does nothing, because the only bound value, seriesId, is read from data when
     * the button is clicked.
     */
    override fun updateData(id: String, data: EpisodeData) = Unit

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: EpisodeListener) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTarget? {
        return super.statCollectStatTarget()
    }


    /**
     * The default id is built from the class's simple name, giving
     * "default_EpisodeMoreView:more_episodes".
     */
    class ViewTag (val moreEpisode: String = "default_${EpisodeMoreView::class.java.simpleName}:more_episodes") {
        override fun toString(): String {
            return "ViewTag(moreEpisode=$moreEpisode)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewTag) return false

            if (moreEpisode != other.moreEpisode) return false

            return true
        }

        override fun hashCode(): Int {
            return moreEpisode.hashCode()
        }
    }
    /**
     * Can be replaced to change the tracking id, which is reached through getMoreEpisodeText.
     */
    var viewTag: EpisodeMoreView.ViewTag = EpisodeMoreView.ViewTag()
}
