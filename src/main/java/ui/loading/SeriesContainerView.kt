/*
 * Wraps an inner series view and forwards binding, recycling and listener setup to it. updateData
 * passes the stored daoId rather than its id argument, so the inner view receives whatever daoId
 * holds, which is empty by default.
 */
package ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewArticleShareSeriesBinding
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.series.view.SeriesView
import dao.DaoDataHolder

class SeriesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SeriesView.SeriesData, SeriesContainerView.SeriesListener> {
    private val binding =
        ViewArticleShareSeriesBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    override fun updateData(id: String, data: SeriesView.SeriesData) {
        binding.series.bindAndNotify(daoId, data)
    }

    override fun onViewRecycled() {
        binding.series.onViewRecycled()
    }

    override var data: SeriesView.SeriesData? = null

    override var listener: SeriesListener? = null

    override fun setupViewListener(listener: SeriesListener) {
        // The super call runs first, and then the same listener is handed to the inner view.
        super.setupViewListener(listener)
        binding.series.setupViewListener(listener)
    }

    /**
     * Because this extends the inner view's listener type, one listener object can be passed
     * straight through to the series view.
     */
    interface SeriesListener : SeriesView.SeriesListener
}
