/*
 * Renders one saved payment card: a masked number built from its last digits, a primary badge, an
 * enabled or disabled text color, and an issuer logo. Taps pass through a debounced listener that
 * forwards the card id only when the bound data is enabled. updateData sets every one of these
 * visual fields on each call, so a reused view does not carry over the previous card's look.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.PaymentCardBinding
import app.schema.CardIssuer
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class CardView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<CardView2.Data, CardView2.CardListener> {
    private val binding = PaymentCardBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: CardListener? = null
    override var daoId = ""

    init {
        bindCardClick()
    }

    private fun bindCardClick() {
        binding.vRoot.setDebouncedClickListener(viewTag = { null }) {
            // The id comes from the stored data at tap time, not from the id passed to updateData.
            data?.also { if (it.isEnable) { listener?.onCardClick(it.id) } }
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.tvCreditNumber.text = context.getString(R.string.sponsor__payment_method_star, data.lastDigits)
        binding.ivPrimary.isVisible = data.isPrimary

        val textColor = if (data.isEnable) R.color.textPrimary else R.color.textDisabled
        binding.tvCreditNumber.setTextColor(getColor(context, textColor))

        // issuer logo drawable resources
        when (data.issuer) {
            CardIssuer.jcb -> binding.ivCredit.setImageResource(2131231344)
            CardIssuer.mastercard -> binding.ivCredit.setImageResource(2131231345)
            CardIssuer.visa -> binding.ivCredit.setImageResource(2131231346)
            else -> binding.ivCredit.setImageResource(2131231407)
        }
    }

    override fun onViewRecycled() {}

    data class Data(
        val id: String,
        val lastDigits: String,
        val isPrimary: Boolean,
        val isEnable: Boolean,
        val issuer: CardIssuer,
        override val statTarget: String,
    ) : ViewData

    fun interface CardListener {
        fun onCardClick(id: String)
    }

    override var data: Data? = null
}
