package stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewFeedStockDetailMoreArticleBinding
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder

/**
 * The row under the first page of a locked security's articles: how many more articles there are. A tap on it asks
 * the listener to unlock them.
 */
class StockDetailMoreArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<StockDetailMoreArticleView.Data, StockDetailMoreArticleView.Listener> {

    private val binding = ViewFeedStockDetailMoreArticleBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    init {
        binding.unlockContainer.setDebouncedClickListener({ "stock_detail:unlock" }) { listener?.onUnlockClicked() }
    }

    override fun updateData(id: String, data: Data) {
        binding.unlockText.text = "+${data.countRemaining}"
    }

    override fun onViewRecycled() {
    }

    interface Listener {
        /** The security's posts are to be unlocked with the user's energy. */
        fun onUnlockClicked()
    }

    data class Data(
        val countRemaining: Long,
        val code: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
