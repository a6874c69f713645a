/*
 * Renders one purchased-diamond transaction row. Its item layout is inflated into this
 * LinearLayout when the view is built. Each updateData call then writes the purchase date and the
 * diamond count from the supplied Data into the row's two text views.
 */
package app.diamond.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.billing.PurchaseManager
import app.binding.ViewPurchasedDiamondTransactionsItemBinding
import app.brarenix.ViewData
import dao.DaoDataHolder
import format.formatNumber
import timeformat.formatDateAndTime

class DiamondPurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<DiamondPurchaseView.Data, Any> {

    data class Data(
        val diamondPurchasedData: PurchaseManager.DiamondPurchasedData,
        override val statTarget: String
    ) : ViewData

    override var daoId: String = ""
    override var data: Data? = null

    /**
     * Passing this with attach set to true adds the inflated layout as a child of this view, so
     * the text views exist before any updateData call.
     */
    private val binding: ViewPurchasedDiamondTransactionsItemBinding =
        ViewPurchasedDiamondTransactionsItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null

    override fun onViewRecycled() {

    }

    override fun updateData(id: String, data: Data) {

        binding.purchasedDateText.text =
            data.diamondPurchasedData.purchasedTransactionDate.formatDateAndTime(context)
        // A missing diamond count is shown as a formatted 0 rather than left blank.
        binding.diamondReceivedText.text = (data.diamondPurchasedData.diamond ?: 0).formatNumber()

    }


}
