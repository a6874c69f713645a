/*
 * Renders one category row with its icon, name and share: updateData sets the icon and name,
 * formats a percent label and moves a guideline so the bar length follows the share. Recycling is
 * passed on to the category image's own onViewRecycled.
 */
package app.engagement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.IxviVoCategoryBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import kotlin.math.roundToInt

class IxviVoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
):
    LinearLayout(context, attrs, defStyle),
    DaoDataHolder<IxviVoView.Data, Any> {
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding: IxviVoCategoryBinding = IxviVoCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override fun onViewRecycled() {
        binding.categoryImage.onViewRecycled()
    }

    override fun updateData(id: String, data: Data) {
        with(binding) {
            categoryImage.setPhotoInfo(data.categoryIcon)
            categoryNameText.text = data.categoryName
            // A share under one percent gets a fixed less-than label and a 0.005 guideline, so the
            // bar is never zero length. For example 0.4 gives that label and 0.005, while 42.6
            // gives "43" in the label and a guideline of 0.426.
            val (percentTextStr, percent) = if (data.percent < 1) {
                val percentText = context.getString(R.string.recently_engaged__less_than_one_percent)
                val percent = 0.005f
                Pair(percentText, percent)
            } else {
                val percentText =
                    context.getString(R.string.recently_engaged__percent, data.percent.roundToInt().toString())
                // The percent is on a 0 to 100 scale, but the guideline takes a 0 to 1 fraction.
                val percent =  data.percent.toFloat() / 100
                Pair(percentText, percent)
            }
            percentText.text = percentTextStr
            guideline.setGuidelinePercent(percent)
        }
    }

    data class Data(
        val categoryIcon: PhotoInfo,
        val categoryName: String,
        val percent: Double,
        override val statTarget: String
        ) : ViewData
}
