/*
 * Displays a discount line, an optional buy price with its divider, and an optional limitation
 * note. A click anywhere on the view is forwarded to onPriceClicked; unlike the other voucher
 * views, no statistic is reported here, only a tracking name is passed. updateData hands Data to
 * bindPrice, which sets every visibility on each call, so a reused view keeps nothing from the
 * previous binding.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.VoucherDetailHeaderPriceBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import format.formatCurrency
import app.stat2.StatTracker
import app.brarenix.ViewData

class VoucherPriceView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherPriceView.Data, VoucherPriceView.PriceListener> {

    interface PriceListener {

        fun onPriceClicked()
    }

    /**
     * A null pricingPrice hides the buy row and the divider together, and a null limitation hides
     * the limitation text.
     */
    data class Data(
            val discount: String,
            val pricingPrice: Double?,
            val limitation: String?,
            override val statTarget: String
    ) : ViewData

    /**
     * Declared above init so setupRootClick can reach the root during construction.
     */
    private val binding =
            VoucherDetailHeaderPriceBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: PriceListener? = null
    override var data: Data? = null

    init {
        setupRootClick()
    }

    private fun setupRootClick() =
        binding.root.setDebouncedClickListener({trackingNameRootClick()}, {view -> onRootClicked(view)})
    private fun trackingNameRootClick() = "voucher_header_price_clicked"

    private fun onRootClicked(view: View) {
        listener?.onPriceClicked()
    }

    fun bindPrice(id: String, data: Data) {
        // The buy row and the divider are always shown or hidden as a pair.
        if (data.pricingPrice != null) {
            // The formatted price fills the argument of the voucher__price string resource.
            binding.buy.text = context.getString(R.string.voucher__price,
                    data.pricingPrice.formatCurrency())
            binding.vBuy.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.vBuy.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        binding.discount.text = data.discount
        // Both branches set visibility so stale state is cleared; on the null path the old text
        // stays in the view but hidden.
        if (data.limitation != null) {
            binding.limitation.visibility = View.VISIBLE
            binding.limitation.text = data.limitation
        } else {
            binding.limitation.visibility = View.GONE
        }
    }

    //region DaoViewSupport
    final override var daoId: String = ""

    /**
     * No child needs recycling work, so this is a no-op.
     */
    override fun onViewRecycled() = Unit

    override fun updateData(id: String, viewData: Data) {
        bindPrice(id, viewData)
    }

    override fun setupViewListener(listener: PriceListener) {
        bindListener(this, listener)
    }

    //endregion
}
