/*
 * Hosts a horizontal voucher suggestion list inside a feed row. Content reaches the list through
 * bindItem, which passes the given horizontal list UI state to bindViewModel, while updateData
 * does nothing. The listener and the appExecutors value are forwarded to the inner list whenever
 * they are set.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedVoucherSuggestBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.brarenix.ViewData
import app.ui.grouped.ItemBinder
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.FeedVoucherSuggestHorizontalListView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder

/**
 * A view that hosts a FeedVoucherSuggestHorizontalListView.
 */
class FeedVoucherSuggestView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedVoucherSuggestView2.Data, FeedVoucherSuggestView2.Listener>,
    ItemBinder {


    data class Data(
        val voucherSuggestList: List<FeedItem>,
        override val statTarget: String,
    ) : ViewData

    interface Listener : FeedVoucherSuggestHorizontalListView.FeedVoucherSuggestListener

    private val binding: FeedVoucherSuggestBinding

    override var daoId: String = ""

    override var data: Data? = null

    override var listener: Listener? = null

    /**
     * The initial null is stored directly in the backing field without running this setter, so
     * binding is not touched before init inflates it.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Every later assignment, null included, is passed on, so the inner list always holds
            // the same executors as this view.
            binding.suggestList.appExecutors = value
        }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = FeedVoucherSuggestBinding.inflate(layoutInflater, this, true)
    }

    override fun updateData(id: String, data: Data) {
        //No-op
    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        // The inherited implementation runs first, then the inner list gets the same listener so
        // that its voucher callbacks reach it.
        binding.suggestList.setupViewListener(listener)
    }

    override fun bindItem(
        data: FeedItem,
        uiState: BaseHorizontalListView.HorizontalListViewModel?,
    ) {
        // uiState may be null and is passed on as is.
        binding.suggestList.bindViewModel(uiState)
    }
}
