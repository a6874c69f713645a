/*
 * Shows a mean rating as stars and as text, plus a review count whose wording depends on the
 * count; it has no clicks, and its listener interface declares nothing.
 */
package location.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.RatingMeanBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import format.doubleToString
import format.formatCount

class RatingSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<RatingSummaryView.SummaryData, RatingSummaryView.SummaryListener> {

    private val binding = RatingMeanBinding.inflate(LayoutInflater.from(context), this, true)

    //region Data
    data class SummaryData(
        val ratingMean: Double,
        val reviewsCount: Int,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
    //endregion

    //region Dao
    override var listener: SummaryListener? = null
    override var data: SummaryData? = null
    override var daoId: String = ""

    /**
     * Left empty; no child here is told about recycling.
     */
    override fun onViewRecycled() {
    }
    //endregion

    //region Init
    init {
        binding.starList.showEmptyStar = true
    }
    //endregion

    //region Bind
    override fun updateData(id: String, data: SummaryData) {
        // The same ratingMean drives both the stars and the text, e.g. 3.5 goes to the star list
        // and through doubleToString.
        binding.starList.bindData(id, LocationStarListView.Data(data.ratingMean))
        binding.ratingMeanText.text = doubleToString(data.ratingMean)
        // Only exactly 1 takes the singular string; 0 and e.g. 12 both use the plural one, and in
        // both cases the count is run through formatCount first.
        binding.reviewsCountText.text = if (data.reviewsCount == 1) {
            context.getString(R.string.location_review__total_one, data.reviewsCount.formatCount())
        } else {
            context.getString(R.string.location_review__total, data.reviewsCount.formatCount())
        }
    }
    //endregion

    //region Listener
    interface SummaryListener
    //endregion

}
