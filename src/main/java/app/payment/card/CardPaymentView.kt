package app.payment.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.schema.CardIssuer
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.FundListCardBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * Row for a saved card. A tap reports the card's id to the listener.
 */
class CardPaymentView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle),
        DaoDataHolder<CardPaymentView.Data, CardPaymentView.CardPaymentListener> {

    private val binding = FundListCardBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.vRoot.setDebouncedClickListener({ null }, ::onRootClicked)
    }

    override var data: Data? = null
    override var listener: CardPaymentListener? = null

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
        binding.creditNumber.text = context.getString(R.string.sponsor__payment_method_star, data.lastDigits)
        // The badge is set both ways so a reused row does not keep the previous card's badge.
        binding.tvPrimary.visibility = if (data.isPrimary) View.VISIBLE else View.GONE

        // Issuers other than jcb, mastercard and visa get the generic icon. Every branch sets an
        // image, so a reused row never keeps the previous card's icon.
        when (data.issuer) {
            CardIssuer.jcb -> binding.creditIcon.setImageResource(R.drawable.ic_credit_card_jcb)
            CardIssuer.mastercard -> binding.creditIcon.setImageResource(R.drawable.ic_credit_card_master)
            CardIssuer.visa -> binding.creditIcon.setImageResource(R.drawable.ic_credit_card_visa)
            else -> binding.creditIcon.setImageResource(R.drawable.ic_other_dark_small)
        }
    }

    override fun onViewRecycled() {
        //Do nothing
    }


    data class Data(
            val id: String,
            val lastDigits: String,
            val isPrimary: Boolean,
            val issuer: CardIssuer,
            override val statTarget: String
    ) : ViewData

    interface CardPaymentListener {
        fun onPaymentSelected(id: String)
    }
}
