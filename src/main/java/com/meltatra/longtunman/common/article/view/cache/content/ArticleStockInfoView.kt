/*
 * Shows a stock's flag, symbol, sentiment-coloured closing price and update time inside an
 * article. The card is opened through a click listener. bindViewData fills every widget from a
 * Data value. The data property only stores the value, and updateData is what redraws. A click on
 * the whole view records a stat and then passes the stockId to the listener. Unlike the question
 * card, there is no status check.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.FeedStockInfoBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import dao.DaoDataHolder
import app.auth.flow.PhoneNumberUtils
import format.abbreviateAmount
import app.schema.InvestSecurityArticleSentiment
import app.stat.StatViews
import timeformat.formatDate
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class ArticleStockInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleStockInfoView.Data, ArticleStockInfoView.OnStockClickListener> {

    override var daoId = ""

    private var stockData: Data? = null

    private var clickListener: OnStockClickListener? = null

    var viewTag: ViewTag = ViewTag()

    private val binding = FeedStockInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The listener is set on the whole view, not a child. The debounce key is read from the
        // current viewTag through a lambda.
        setDebouncedClickListener({ viewTag.action }) {
            stockData?.apply {
                StatViews.recordStat(this@ArticleStockInfoView, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                clickListener?.onStockClick(stockId)
            }
        }
    }

    data class Data(
        val stockId: String,
        val symbol: String,
        val country: String?,
        val investSentiment: InvestSecurityArticleSentiment?,
        val previousClosePrice: PreviousClosePrice?,
        val viewUIData: ViewUIData = ViewUIData(),
        override val statTarget: String,
    ) : ViewData

    data class ViewUIData(val showStockName: Boolean = true)

    fun bindViewData(id: String, data: Data) {
        /**
         * When showStockName is false, the flag and symbol are both hidden, whatever country or
         * symbol holds.
         */
        if (data.viewUIData.showStockName) {
            // The flag is shown only when a country is present. Its text is the emoji that
            // PhoneNumberUtils builds from that region code.
            binding.flag.visibility = if (data.country != null) VISIBLE else GONE
            data.country?.also {
                binding.flag.text = PhoneNumberUtils.regionToFlagEmoji(it)
            }
            binding.symbol.text = data.symbol
            binding.symbol.visibility = VISIBLE
        } else {
            binding.flag.visibility = GONE
            binding.symbol.visibility = GONE
        }
        /**
         * Only bearish picks the bearish colour. Bullish, any other value and null all fall back
         * to the bullish colour.
         */
        val priceColor = ContextCompat.getColor(
            context,
            if (data.investSentiment == InvestSecurityArticleSentiment.bearish) {
                R.color.bearish
            } else {
                R.color.bullish
            }
        )
        binding.closePrice.setTextColor(priceColor)
        /**
         * Because also returns its non-null receiver, the run branch below runs only when
         * previousClosePrice is null.
         */
        data.previousClosePrice?.also {
            binding.financialsUpdatedTime.visibility = VISIBLE
            // With a close price, the snapshot string gets the abbreviated previous close, and the
            // update time is shown and formatted.
            binding.closePrice.text = context.getString(
                if (data.investSentiment == InvestSecurityArticleSentiment.bearish) {
                    R.string.invest__sentiment_bearish_snapshot
                } else {
                    R.string.invest__sentiment_bullish_snapshot
                },
                abbreviateAmount(it.previousClose)
            )
            binding.financialsUpdatedTime.text = context.getString(
                R.string.invest__financial_updated_time,
                it.financialsUpdatedTime.formatDate()
            )
        } ?: run {
            // Without a close price, the plain sentiment text is used and the update time is
            // hidden.
            binding.closePrice.text = context.getString(
                if (data.investSentiment == InvestSecurityArticleSentiment.bearish) {
                    R.string.invest__sentiment_bearish
                } else {
                    R.string.invest__sentiment_bullish
                }
            )
            binding.financialsUpdatedTime.visibility = GONE
        }
    }

    override var data: Data?
        get() = stockData
        set(value) {
            stockData = value
        }

    override var listener: OnStockClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    /**
     * Redraws every widget from the given data. The id is passed through to bindViewData.
     */
    override fun updateData(id: String, data: Data) {
        bindViewData(id, data)
    }

    interface OnStockClickListener {
        fun onStockClick(stockId: String)
    }

    data class ViewTag(
        val action: String = "default_FeedStockSymbolView:quote:profile"
    )

    override fun onViewRecycled() {
    }
}
