/*
 * Shows the series edit button and turns its debounced clicks into onEditSeries calls, which carry
 * the ids held in the data field. The click handler is attached once in init, before any data
 * exists, so it reads data only at click time.
 */
package app.feed.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.brarenix.ViewData
import app.binding.SeriesDetailEditInfoBinding
import dao.DaoDataHolder

/**
 *
 * Shows the series edit button and reports its clicks to the listener
 *
 */
class SeriesEditView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr),
        DaoDataHolder<SeriesEditView.SeriesData, SeriesEditView.SeriesEditListener> {

    override var listener: SeriesEditListener? = null
    override var data: SeriesData? = null
    override var daoId: String = ""

    private val binding = SeriesDetailEditInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initEditButton()
    }

    data class SeriesData(
            val seriesId: String,
            val seriesAuthorId: String,
            override val statTarget: String
    ) : ViewData

    private fun initEditButton() {
        ClickTracker.setDebouncedClickListener(binding.btnEditSeriesInfo, viewTag = {
            null
        }, listener = { view ->
            data?.let {
                // A click while data is null is ignored. updateData does not assign data, so data
                // must be set through the property for clicks to reach the listener.
                listener?.onEditSeries(seriesAuthorId = it.seriesAuthorId, seriesId = it.seriesId)
            }
        })
    }

    override fun updateData(id: String, data: SeriesData) {
    }

    /**
     * Nothing is reset here, so the click handler stays attached when the view is reused.
     */
    override fun onViewRecycled() {
    }

    interface SeriesEditListener {
        /**
         * Receives both ids taken from the current SeriesData.
         */
        fun onEditSeries(seriesAuthorId: String, seriesId: String)
    }
}
