/*
 * Header above a location's voucher strip. Its see-all button is shown or hidden by Data.isSeeAll,
 * and a tap on it reports the location id to the listener. The click handler reads data and
 * listener at tap time, so it uses whatever values they hold then.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.VoucherLocationHeaderBinding
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.brarenix.ViewData

class VoucherLocationListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherLocationListHeaderView.Data, VoucherLocationListHeaderView.Listener> {

    data class Data(val locationId: String, val isSeeAll: Boolean, override val statTarget: String = "::NoStatTarget::") : ViewData

    private val binding = VoucherLocationHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null

    init {
        // See all button
        binding.btnSeeAll.setDebouncedClickListener({ "reserve:button:see_all" }) {
            // A tap does nothing while data or listener is null.
            data?.let { settingClickTracker ->
                listener?.onSeeAllClicked2(settingClickTracker.locationId)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        applyData(id, data)
    }

    fun applyData(id: String, data: Data) {
        // see all
        val visibility = if(data.isSeeAll) { View.VISIBLE } else { View.GONE }
        binding.btnSeeAll.visibility = visibility
    }

    override fun onViewRecycled() {}

    interface Listener {
        fun onSeeAllClicked2(locationId: String)
    }
}
