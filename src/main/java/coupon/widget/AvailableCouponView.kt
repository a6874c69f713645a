/*
 * Shows the available coupon balance as a single formatted line in a list row. The list binds a
 * Data entry through updateData, which writes only the balance text and ignores the other fields.
 */
package coupon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.adapter3.ListEntry
import app.brarenix.ViewData
import app.binding.CouponBalanceBinding
import dao.DaoDataHolder
import format.formatNumber

class AvailableCouponView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attributeSet, defStyleAttr), DaoDataHolder<AvailableCouponView.Data, Any> {

    override var data: Data? = null
    override var daoId: String = ""
    override var listener: Any? = null
    /**
     * Assigned in init, after the layout params are set, because it has no initializer.
     */
    private val binding: CouponBalanceBinding

    init {
        // Fills the parent's width and takes only the height its content needs when placed in a
        // LinearLayout.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = CouponBalanceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindAvailableCoupon(id: String, data: Data) {
        // A null balance clears the text instead of leaving the previous row's value in a recycled
        // view.
        binding.balanceText.text = data._availableCoupon?.let { it.formatNumber(true) } ?: ""
    }

    override fun onViewRecycled() {

    }

    override fun updateData(id: String, data: Data) {
        bindAvailableCoupon(id, data)
    }

    data class Data(
        val businessId: String,
        var _availableCoupon: Double?,
        override val id: String,
        override val statTarget: String
    ) : ViewData, ListEntry
}
