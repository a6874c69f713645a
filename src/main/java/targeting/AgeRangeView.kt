/*
 * Shows a selectable age-range option as a header item plus a two-thumb slider from 18 to 65 that
 * is visible only while the option is selected. updateData pushes bound Data into the header, the
 * slider container's visibility and the slider thumbs. The change listener rewrites the min and
 * max labels on every move, but the chosen range reaches the listener only when a touch ends. The
 * view passes itself to dao to bind data, wire listeners and collect stat info.
 */
package targeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.CustomAgeRangeBinding
import app.brarenix.ViewData
import com.google.android.material.slider.RangeSlider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.BaseOptionItemView
import dao.DaoDataHolder

class AgeRangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RangeSlider.OnSliderTouchListener,
    DaoDataHolder<AgeRangeView.Data, AgeRangeView.AgeRangeListener> {

    private val binding = CustomAgeRangeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initSlider()
    }

    private fun initSlider() {
        binding.slider.apply {
            // The top value, 65, is rendered as "65+" by formatAge.
            valueFrom = 18f
            valueTo = 65f
            // Whole-year steps keep toInt() on thumb values exact, for example 30f becomes 30.
            stepSize = 1f
            addOnSliderTouchListener(this@AgeRangeView)
            // fromUser is ignored, so the labels also follow values that updateData sets
            // programmatically.
            addOnChangeListener { rangeSlider, value, fromUser ->
                updateLabels(rangeSlider, value, fromUser)
            }
        }
    }

    private fun formatAge(age: Int): String {
        // Any age of 65 or more shows as "65+": 65 gives "65+", 40 gives "40".
        return if (age >= 65) "65+" else age.toString()
    }

    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    /**
     * Reports once per finished drag, not on each step, with the first and second thumb values
     * truncated to Int. With no listener it does nothing.
     */
    override fun onStopTrackingTouch(slider: RangeSlider) {
        listener?.onRangeSelected(
            minAge = slider.values[0].toInt(),
            maxAge = slider.values[1].toInt()
        )
    }

    override var daoId: String = ""

    override fun bindData(id: String, data: ViewData) = dao.bindData(this@AgeRangeView, id, data)

    data class Data(
        val id: String,
        val isSelected: Boolean,
        val minAge: Int,
        val maxAge: Int,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface AgeRangeListener : BaseOptionItemView.SelectionListener {
        fun onRangeSelected(minAge: Int, maxAge: Int)
    }

    override var listener: AgeRangeListener? = null
    override var data: Data? = null

    /**
     * Reads both thumbs from the slider rather than using value, because value is only the thumb
     * that moved.
     */
    private fun updateLabels(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
        val values = rangeSlider.values
        binding.min.text = formatAge(values[0].toInt())
        binding.max.text = formatAge(values[1].toInt())
    }

    override fun onViewRecycled() = Unit

    override fun statCollectStatTarget() = dao.getStatInfo(this@AgeRangeView)

    override fun updateData(id: String, data: Data) {
        // The header gets an empty id; the option's own id travels inside its Data.
        binding.header.bindData(
            id = "",
            data = BaseOptionItemView.Data(
                id = data.id,
                isSelected = data.isSelected,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_age_custom),
                statTarget = data.statTarget
            )
        )

        // GONE also removes the slider's space from layout while the option is unselected.
        binding.vSliderContainer.visibility = if (data.isSelected) View.VISIBLE else View.GONE

        // minAge and maxAge must lie within 18..65 on whole steps, or the slider raises an error
        // when it validates them.
        binding.slider.values = listOf(data.minAge.toFloat(), data.maxAge.toFloat())
    }

    /**
     * One listener goes to both dao and the header, so header selection events and range events
     * share a receiver.
     */
    override fun setupViewListener(listener: AgeRangeListener) {
        dao.bindListener(this@AgeRangeView, listener)
        binding.header.setupViewListener(listener)
    }
}
