/*
 * An adapter that builds holders for two kinds of row, voucher ticket suggestions and a see-all
 * item, picking the kind from the integer view type. A ReadingView listener stored by
 * setupViewListener is handed to each newly created item view that also accepts one. Holders
 * created before the listener is set keep no listener. Binding casts each item to FeedItem and
 * passes it to the holder.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.accountSuggest

import android.view.ViewGroup
import app.listener.ViewListenerBinder
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.reading.ui.ReadingView
import app.reading.ui.SeeAllView

class FeedVoucherAccountSuggestAdapter(
    appExecutors: AppExecutors,
) : DaoItemAdapter(appExecutors), ViewListenerBinder<ReadingView> {

    private var listener: ReadingView? = null

    enum class ViewType {
        VOUCHER_SUGGEST,
        SEE_ALL,
    }

    override fun setupViewListener(listener: ReadingView) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GroupedContainerViewHolder {
        val context = parent.context
        // The view type is read as a ViewType ordinal: 0 gives VOUCHER_SUGGEST, 1 gives SEE_ALL,
        // and any other number throws an index error.
        val holder = when (ViewType.entries[type]) {
            ViewType.VOUCHER_SUGGEST -> {
                val item = VoucherTicketView(context)
                item.viewTag = VoucherTicketView.ViewTag(read = "article:reserve_view:read")
                GroupContainerViewHolder(item)
            }

            ViewType.SEE_ALL -> {
                GroupContainerViewHolder(SeeAllView(context))
            }
        }
        // Copying the field into a local lets the null check smart-cast it.
        val listener = this.listener
        if (listener != null) {
            val itemView = holder.itemView
            @Suppress("UNCHECKED_CAST")
            val binder = itemView as? ViewListenerBinder<ReadingView>
            binder?.setupViewListener(listener)
        }

        return holder
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item as FeedItem)
    }
}
