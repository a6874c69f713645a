/*
 * Supplies a horizontal RecyclerView with voucher cards and a trailing see-all card, each wrapped
 * in a GroupContainerViewHolder. Each FeedItem's viewType sets its row type, which
 * onCreateViewHolder reads as an index into ViewType, and binding hands the whole FeedItem to the
 * holder. A listener stored by setListener is pushed into each new item view that implements
 * ViewListenerBinder, so it must be set before the holders are created.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.location

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView

class VoucherLocationAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors),
    ViewListenerBinder<VoucherLocationHorizontalListView.Listener> {

    enum class ViewType {
        VOUCHER,
        SEE_ALL
    }

    private var listener: VoucherLocationHorizontalListView.Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType is an ordinal: 0 builds a VoucherTicketView and 1 a VoucherLocationSeeAllView,
        // while any other value throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.VOUCHER -> GroupContainerViewHolder(VoucherTicketView(context))
            ViewType.SEE_ALL -> GroupContainerViewHolder(VoucherLocationSeeAllView(context))
        }.also {
            listener?.let { l ->
                @Suppress("UNCHECKED_CAST")
                (it.itemView as? ViewListenerBinder<VoucherLocationHorizontalListView.Listener>)?.setupViewListener(l)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val feedItem = getItem(position) as FeedItem
        return feedItem.viewType
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val feedItem = getItem(position) as FeedItem
        holder.bind(feedItem)
    }

    fun setListener(clickListener: VoucherLocationHorizontalListView.Listener) {
        listener = clickListener
    }

    override fun setupViewListener(listener: VoucherLocationHorizontalListView.Listener) {
        this.setListener(listener)
    }

}
