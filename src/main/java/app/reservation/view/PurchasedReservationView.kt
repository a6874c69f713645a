/*
 * Shows a purchased reservation's payment id and reservation id in an inflated layout with a
 * collapsible details section. updateData draws the Data and restores its expanded state. The more
 * button toggles that state and writes it back into Data, so the same Data drawn again keeps it.
 * The payment detail button passes the paymentId to the listener.
 */
package app.reservation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.binding.VoucherDetailAdditionalPurchaseDetailBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class PurchasedReservationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PurchasedReservationView.Data, PurchasedReservationView.PaymentDetailListener> {

    interface PaymentDetailListener {
        fun onPaymentDetailClick(paymentId: String?)
    }

    private val binding: VoucherDetailAdditionalPurchaseDetailBinding
    override var daoId:String = ""
    override var listener: PaymentDetailListener? = null
    override var data: Data? = null

    init {
        binding = VoucherDetailAdditionalPurchaseDetailBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ClickTracker.setDebouncedClickListener(binding.vMore, { getNoTrackingKey() }) {
            data?.let {
                    data_ ->
                val shouldExpand = !(binding.vAdditionalInfoLayout.isVisible)
                applyExpandedState(data_,shouldExpand)
            }
        }

        ClickTracker.setDebouncedClickListener(binding.btnPurchaseDetail, { getPaymentDetailTrackingKey() }) {
            data?.let {
                listener?.onPaymentDetailClick(it.paymentId)
            }
        }
    }

    private fun getPaymentDetailTrackingKey() = "reserve:purchased:detail:button:payment_detail"

    /**
     * The expand toggle passes null as its tracking key, unlike the payment detail button.
     */
    private fun getNoTrackingKey(): String? = null

    private fun applyExpandedState(
        data_: Data,
        shouldExpand: Boolean
    ) {
        binding.moreIcon.isSelected = shouldExpand
        // Storing the flag in Data lets showReservation reapply the same state when this Data is
        // drawn again.
        data_.isExpand = shouldExpand
        binding.vAdditionalInfoLayout.isVisible = shouldExpand
    }

    /**
     * id is ignored; only the Data fields are drawn.
     */
    fun showReservation(id: String, data: Data) {
        binding.orderIdText.text = data.paymentId
        binding.voucherNumberText.text = data.reservationId
        binding.vAdditionalInfoLayout.isVisible = data.isExpand
        binding.moreIcon.isSelected = data.isExpand
    }

    override fun updateData(daoId: String, data: Data) = showReservation(daoId, data)

    fun getPaymentDetailListener(): PaymentDetailListener? = listener

    override fun onViewRecycled() {}

    /**
     * isExpand is a var because the view changes it on each toggle; it defaults to collapsed.
     */
    data class Data(
        val paymentId: String?,
        val reservationId: String,
        var isExpand: Boolean = false,
        override val statTarget: String
    ):ViewData
}
