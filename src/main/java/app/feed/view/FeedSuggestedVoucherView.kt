/*
 * Shows the suggested-voucher heading by formatting a string resource with the account name from
 * Data; it has no typed listener and does nothing on recycle.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.FeedVoucherArticleHeaderBinding
import app.brarenix.ViewData

class FeedSuggestedVoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedSuggestedVoucherView.Data, Any> {

    data class Data(
        val accountName: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var data: Data? = null
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding: FeedVoucherArticleHeaderBinding =
        FeedVoucherArticleHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateData(id: String, data: Data) {
        // The account name is inserted as the format argument of the resource, so the text changes
        // on every updateData call.
        binding.voucherSuggestTitleText.text = context.getString(R.string.feed__suggested_voucher_title, data.accountName)
    }

    override fun onViewRecycled() {
    }
}
