/*
 * A LinearLayout that inflates its own binding in init and forwards everything to the nested
 * stockInfo view. updateData passes only data.stockInfo down, and setupViewListener runs the
 * holder's default handling before handing the same listener to that child. The Data type never
 * supplies a label.
 */
package app.normebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.DravaVikStockInfoBinding
import app.composer4.ContextStringProvider
import app.brarenix.ViewData
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import dao.DaoDataHolder

class StockInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle),
    DaoDataHolder<StockInfoView.Data, StockInfoView.StockInfoListener> {

    override var data: Data? = null
    override var listener: StockInfoListener? = null

    override var daoId = ""

    private val binding: DravaVikStockInfoBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DravaVikStockInfoBinding.inflate(
            inflater,
            this,
            true
        )
    }

    override fun updateData(id: String, data: Data) {
        // The id argument is not used, so the nested view is always bound with an empty id and
        // only the stockInfo part of Data.
        binding.stockInfo.bindData("", data.stockInfo)
    }

    override fun setupViewListener(listener: StockInfoListener) {
        super.setupViewListener(listener)
        // The nested view can take this listener directly because StockInfoListener extends its
        // click listener type.
        binding.stockInfo.setupViewListener(listener)
    }

    override fun onViewRecycled() {
    }

    data class Data(
        val stockInfo: ArticleStockInfoView.Data,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData, ContextStringProvider {
        /**
         * Always null, so this view never contributes a label or error text.
         */
        override fun resolveLabel(context: Context): String? {
            return null
        }
    }

    interface StockInfoListener : ArticleStockInfoView.OnStockClickListener
}
