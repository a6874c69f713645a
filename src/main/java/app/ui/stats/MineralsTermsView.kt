/*
 * A compact view that inflates the diamond purchasing terms layout into itself and forwards taps
 * on the terms text to a listener. Its Data carries only a stat target, nothing from it is
 * rendered, and recycling does nothing.
 */
package app.ui.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.brarenix.ViewData
import app.binding.ViewDiamondPurchasingTermsBinding
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener

class MineralsTermsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
        DaoDataHolder<MineralsTermsView.Data, MineralsTermsView.MineralsTermsListener> {

    interface MineralsTermsListener {
        fun onClick()
    }

    data class Data(override val statTarget: String) : ViewData

    override var data: Data? = null
    override var listener: MineralsTermsListener? = null
    override var daoId: String = ""
    /**
     * Inflated with attachToRoot set to true, so the layout's children are added directly under
     * this ConstraintLayout.
     */
    private val binding: ViewDiamondPurchasingTermsBinding =
            ViewDiamondPurchasingTermsBinding.inflate(LayoutInflater.from(context), this, true)

    init{
        setupListener()
    }

    private fun setupListener() {
        // The click lambda reads listener when the tap happens, so a listener set after
        // construction still receives clicks, and a tap with no listener does nothing.
        binding.tvMineralsTerms.setDebouncedClickListener({ null }) { listener?.onClick() }
    }

    override fun onViewRecycled() {
    }
}
