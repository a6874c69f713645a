/*
 * Wraps a horizontal list of account suggestions. Content reaches the list through the view model
 * passed to bindItem, while updateData leaves the view unchanged. The listener and the executors
 * are forwarded so that the inner list holds the same objects.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.feed.view.vouchers.accountSuggest.FeedVoucherAccountSuggestHorizontalListView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.binding.FeedVoucherAccountSuggestBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

class FeedVoucherSuggestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedVoucherSuggestView.Data, FeedVoucherSuggestView.VoucherSuggestListener>,
    ItemBinder {

    data class Data(
        val voucherSuggestList: List<FeedItem>,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null
    override var listener: VoucherSuggestListener? = null

    /**
     * Because this type extends the list's own listener type, setupViewListener can hand the same
     * object straight to the inner list.
     */
    interface VoucherSuggestListener : FeedVoucherAccountSuggestHorizontalListView.FeedVoucherAccountSuggestListener

    override var daoId: String = ""

    /**
     * The setter keeps the inner list's executors in step with this property. The initial null is
     * stored directly in the backing field without running the setter, so binding, which is
     * declared below, is not touched during construction.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.accountSuggestList.appExecutors = value
        }

    private val binding: FeedVoucherAccountSuggestBinding =
        FeedVoucherAccountSuggestBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateData(id: String, data: Data) {
    }

    override fun bindItem(data: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // Only the view model is forwarded, including when it is null.
        binding.accountSuggestList.setViewModel(viewModel)
    }

    override fun setupViewListener(listener: VoucherSuggestListener) {
        super.setupViewListener(listener)
        binding.accountSuggestList.setupViewListener(listener)
    }

    override fun onViewRecycled() {
    }

}
