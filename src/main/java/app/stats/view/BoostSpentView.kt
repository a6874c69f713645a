/*
 * Shows the total amount spent on a boost as a single row. updateData resolves the Currency for
 * the given locale, asks ThailandCurrencies for its symbol and writes the formatted amount
 * followed by that symbol. The binding is inflated while the view is constructed, and the init
 * block sets the container background.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import app.binding.BoostResultSpendBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Currency
import java.util.Locale

class BoostSpentView : FrameLayout, DaoDataHolder<BoostSpentView.Data, Any> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * statTarget defaults to the same marker string used by BoostCostView.Data.
     */
    data class Data(val spent: Double, val currencyLocale: Locale, override val statTarget: String = "::NoStatTarget::") :
        ViewData

    override var daoId: String = ""
    override fun bindData(daoId: String, data: ViewData) {
        super.bindData(
            daoId,
            data
        )
    }

    override var data: BoostSpentView.Data? = null

    override fun onViewRecycled() {

    }

    override fun updateData(daoId: String, data: Data) {
        // This throws IllegalArgumentException when the locale's country has no supported
        // currency.
        val locale = Currency.getInstance(data.currencyLocale)
        val localized = ThailandCurrencies.getCurrencySymbol(locale)
        // The amount comes first, then one space, then the symbol. For example, a spent value of
        // 250.0 becomes the formatCurrency text, then " ", then the symbol.
        val symbolizeCurrency = data.spent.formatCurrency() + " " + localized
        binding.boostSpendRow.text = symbolizeCurrency
    }

    override var listener: Any? = null
    override fun setupViewListener(lister: Any) {
        super.setupViewListener(lister)
    }

    private val binding =
        BoostResultSpendBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must follow the binding declaration so that binding is already initialized.
     */
    init {
        binding.vContainer.backgroundColorRes = R.color.containerSecondary
    }
}
