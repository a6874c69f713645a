/*
 * Trailing card in the voucher strip that sends its location id to the listener when tapped. The
 * click is debounced and tracked under a fixed analytics name. Nothing is drawn from Data: it is
 * only read at tap time, and the tap is dropped while data or listener is null.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.VoucherLocationSeeAllItemBinding
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.brarenix.ViewData

class VoucherLocationSeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherLocationSeeAllView.Data, VoucherLocationSeeAllView.Listener> {

    data class Data(val locationId: String, override val statTarget: String = "::NoStatTarget::") : ViewData

    private val binding = VoucherLocationSeeAllItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null

    init {
        binding.vRoot.setDebouncedClickListener({ getSeeAllTrackingName() }) {
            data?.let { listener?.onSeeAllClicked(it.locationId) }
        }
    }

    private fun getSeeAllTrackingName() = "reserve:reserve_card:see_all"

    override fun updateData(id: String, data: Data) {
        applyData(id, data)
    }

    /**
     * Nothing here depends on data; locationId is read from the data field only when clicked.
     */
    fun applyData(id: String, data: Data) {
        // do nothing
    }

    override fun onViewRecycled() {}

    interface Listener {
        fun onSeeAllClicked(locationId: String)
    }
}
