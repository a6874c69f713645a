/*
 * Shows a one-time purchase option with hour count, description and price, and reports a buy tap
 * by option id. updateData renders text from a Data value through bindTexts. The view does not
 * store that value: the click path reads the separately assigned data property for both the
 * tracking key and the buy callback. The price color comes from config and is reapplied whenever
 * config is assigned.
 */
package startime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.binding.MoreTimeOneTimeOptionBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class OneTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<OneTimeView.Data, OneTimeView.OneTimeListener> {

    /**
     * Inflated with attachToRoot true, so the option layout becomes this view's child when the
     * view is built.
     */
    private val binding =
        MoreTimeOneTimeOptionBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: OneTimeListener? = null
    override var data: Data? = null
    override var daoId: String = ""
    /**
     * The initializer does not run the setter, so the default Config's color is applied only after
     * config is first assigned.
     */
    var config: Config = Config()
        set(value) {
            field = value
            applyPriceColor(binding, context, value)
        }

    init {
        bindListeners()
    }

    private fun bindListeners() {
        val vContainer = binding.vContainer
        // First lambda supplies the stat target, second handles the click
        vContainer.setDebouncedClickListener({
            buildTrackingKey(this)
        }) { view ->
            onBuyClicked(this, view)
        }
    }

    private fun buildTrackingKey(target: OneTimeView): String {
        // A null data renders as the literal "null", giving "startime:onetime:buy:null".
        return "startime:onetime:buy:${target.data?.id}"
    }

    private fun onBuyClicked(target: OneTimeView, view: View) {
        // Does nothing unless both data and listener are set; only the option id is passed on.
        target.data?.let { data -> target.listener?.onBuy(data.id) }
    }

    private fun applyPriceColor(
        binding: MoreTimeOneTimeOptionBinding, context: Context, config: Config
    ) {
        val priceColor =
            ContextCompat.getColor(context, config.priceColor)
        binding.priceText.setTextColor(priceColor)
    }

    fun bindTexts(id: String, data: Data) {
        binding.titleText.text =
            resources.getString(R.string.startime_one_time__time, data.hours)
        // listOfNotNull drops the extra description when showMoreDetail is false, so hours=3
        // without detail gives only the time sentence, while with detail the two sentences are
        // joined by the all__space string.
        binding.descriptionText.text = listOfNotNull(
            resources.getString(R.string.startime_one_time__time_description, data.hours),
            resources.getString(R.string.startime_one_time__description).takeIf { data.showMoreDetail }
        ).joinToString(resources.getString(R.string.all__space))
        // The price is formatted by formatCurrency and then placed into the price template string.
        binding.priceText.text = resources.getString(
            R.string.startime_one_time__price,
            data.price.formatCurrency()
        )
    }

    override fun updateData(id: String, data: Data) {
        bindTexts(id, data)
    }

    override fun onViewRecycled() {}

    interface OneTimeListener {
        fun onBuy(id: String)
    }

    data class Data(
        val id: String,
        val hours: Int,
        val price: Double,
        val showMoreDetail: Boolean = false,
        override val statTarget: String
    ) : ViewData

    data class Config(
        @ColorRes val priceColor: Int = R.color.textBlue
    )
}
