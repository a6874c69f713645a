/*
 * Wraps a series view as a list item that shows only draft series. bindData and updateData lead to
 * bindSeries, which hides the container for any non-draft status and skips binding. For a draft
 * series it shows the container and binds the series data to the inner view. Window visibility
 * changes are passed to the SeriesBrareNix watcher. The listener is registered on both the holder
 * and the inner series view.
 */
package app.preview.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.DraftNorteViaBinding
import app.schema.SeriesStatus
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class NorteViaItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<NorteViaItemView.Data, NorteViaItemView.NorteViaListener> {
    data class Data(
        val canEdit: Boolean, val canDelete: Boolean, val canFeedback: Boolean,
        val norteViaViewData: NorteViaView.SeriesData, override val statTarget: String
    ) : ViewData

    interface NorteViaListener : NorteViaView.SeriesListener

    override var brareNix: DataWatcher? = NorteViaView.SeriesBrareNix()
    override var data: Data? = null
    override var listener: NorteViaListener? = null
    override var daoId: String = ""

    private val binding: DraftNorteViaBinding =
        DraftNorteViaBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener goes to the holder through bindListener and to the inner series view, so it
     * receives both sets of events.
     */
    override fun setupViewListener(listener: NorteViaListener) {
        bindListener(this, listener)
        binding.seriesView.setupViewListener(listener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun updateData(daoId: String, data: Data) {
        bindSeries(daoId, data)
    }

    override fun bindData(daoId: String, data: ViewData) {
        bindData(this, daoId, data)
    }

    fun bindSeries(id: String, data: Data) {
        // For a non-draft series, the container is hidden and the method returns before binding,
        // so the inner view keeps its earlier content.
        if (data.norteViaViewData.status != SeriesStatus.draft) {
            binding.seriesContainer.visibility = View.GONE
            return
        } else {
            // The container is reset to visible because a reused view may still be hidden from an
            // earlier non-draft item.
            binding.seriesContainer.visibility = View.VISIBLE
        }
        binding.seriesView.bindAndNotify(id, data.norteViaViewData)
    }

    /**
     * Recycling is delegated to the inner series view.
     */
    override fun onViewRecycled() {
        binding.seriesView.onViewRecycled()
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

}
