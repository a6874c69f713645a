package app.payment.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.FundListPromptPayBinding
import dao.DaoDataHolder

/**
 * Row for a payment method without card details. A tap reports its id to the listener.
 */
class BasicPaymentView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle),
        DaoDataHolder<BasicPaymentView.Data, BasicPaymentView.BasicPaymentListener> {

    private val binding = FundListPromptPayBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.vRoot.setDebouncedClickListener({ null }, ::onRootClicked)
    }

    override var data: Data? = null
    override var listener: BasicPaymentListener? = null

    private fun onRootClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        // A tap is ignored unless both data and listener are set.
        val d = this.data ?: return
        val l = this.listener ?: return
        l.onPaymentSelected(d.id)
    }


    override fun updateData(daoId: String, viewData: Data) {
        this.showPaymentMethod(daoId, viewData)
    }

    @Suppress("UNUSED_PARAMETER")
    fun showPaymentMethod(daoId: String, data: Data) {
        // Only the primary badge depends on data. It is set both ways so a reused row does not
        // keep a stale badge.
        binding.tvPrimary.visibility = if (data.isPrimary) View.VISIBLE else View.GONE
    }

    override fun onViewRecycled() {
        //Do nothing
    }


    data class Data(
            val id: String,
            val isPrimary: Boolean,
            override val statTarget: String
    ) : ViewData

    interface BasicPaymentListener {
        fun onPaymentSelected(id: String)
    }
}
