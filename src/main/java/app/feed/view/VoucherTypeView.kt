/*
 * Shows a horizontal row of tappable text labels, one per voucher type, and rebuilds that row from
 * a Data list each time updateData runs. bindData, setupViewListener and statCollectStatTarget
 * pass this view to the dao helpers bindData, bindListener and getStatInfo. The listener stored in
 * listener is read only when a label is tapped.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.ui.FeedViewListeners
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

/**
 * The voucher feed's row of voucher types, one label a type, placed above the vouchers.
 */
class VoucherTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherTypeView.Data, Any> {

    /** One voucher type: its icon's address, its name and the slug that opens its vouchers. */
    data class VoucherItem(
        val icon: String?,
        val name: String,
        val slug: String,
        override val statTarget: String
    ) : ViewData

    data class Data(
        val vouchers: List<VoucherItem>,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null
    override var daoId: String = ""
    override var listener: Any? = null

    init {
        orientation = HORIZONTAL
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun updateData(id: String, data: Data) {
        // Clearing first makes a second update replace the labels instead of adding to them. An
        // empty vouchers list leaves the row empty.
        removeAllViews()
        data.vouchers.forEach { voucher ->
            addView(TextView(context).apply {
                text = voucher.name
                // The slug is kept as the label's tag, so code that has only the child view can
                // still tell which type it stands for.
                tag = voucher.slug
                // The listener is looked up at tap time, so a listener set after updateData still
                // applies. If it is null or not a FeedViewListeners, the tap does nothing.
                setOnClickListener { (listener as? FeedViewListeners)?.openVoucherBySlug(voucher.slug, voucher.name) }
            })
        }
    }

    override fun setupViewListener(viewListener: Any) {
        bindListener(this, viewListener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    override fun onViewRecycled() {
    }
}
