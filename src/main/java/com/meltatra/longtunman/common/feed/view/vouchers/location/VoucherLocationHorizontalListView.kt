/*
 * Horizontal strip that shows a location's vouchers through a VoucherLocationAdapter. Setting
 * appExecutors builds the adapter, bindViewModel supplies items through the base view's vm, and
 * setupViewListener wires clicks into both the recycler view and the adapter. For that reason
 * appExecutors must be set before setupViewListener, or the adapter never gets the listener.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.location

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import app.executor2.AppExecutors
import ui.SpacingItemDecoration

class VoucherLocationHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr) {

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Every non-null assignment swaps in a fresh adapter, which drops any listener set on
            // the old one. Assigning null keeps the current adapter.
            value?.let { adapter = VoucherLocationAdapter(it) }
        }

    init {
        hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val spacing = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        // item spacing in dp, 12dp when display metrics are unavailable
        val spacingDp = context.resources.displayMetrics?.let { dm -> spacing / dm.density } ?: 12f

        // Only the start edge is padded, in raw pixels. The gaps between items come from the
        // decoration below.
        hListView.setPadding(spacing, 0, 0, 0)

        hListView.addItemDecoration(
            SpacingItemDecoration(context, 0f, 0f, spacingDp, 0f)
        )

        (hListView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }

    fun bindViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        (viewModel as? VoucherLocationViewModel)?.let { vm = it }
    }

    fun setupViewListener(clickListener: Listener) {
        hListView.setupListener(clickListener)
        (adapter as? VoucherLocationAdapter)?.setListener(clickListener)
    }

    interface Listener : HorizontalRecyclerView.Listener, VoucherTicketView.VoucherTicketListener, VoucherLocationSeeAllView.Listener { }
}
