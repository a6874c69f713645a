/*
 * Displays a qualified gauge fraction as a percentage string inside an inflated layout. updateData
 * is the only path that changes the view. The view holds no typed listener and does no work when
 * recycled.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.BoostStarProgressBinding
import format.formatPercent
import kotlin.math.floor
import app.brarenix.ViewData

class GaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<GaugeView.Data, Any> {
    private val binding = BoostStarProgressBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateData(id: String, data: Data) {
        // The fraction is scaled to percent and floored before formatting, so 0.4567 becomes 45.0
        // and the shown value rounds down, never up.
        binding.tvStarProgress.text = context.getString(
            R.string.sponsor__boost_detail_row_star_progress_percentage,
            formatPercent(floor(data.qualifiedGauge * 100))
        )
    }

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Any? = null

    override fun onViewRecycled() {
        // do nothing
    }

    /**
     * Data class representing the data to be bound to the view.
     */
    data class Data(
        val qualifiedGauge: Double,
        override val statTarget: String
    ) : ViewData
}
