/*
 * Adapter for the voucher suggestion strip. It creates either a voucher card or a see-all view per
 * view type and binds each holder with the item at its position. The listener has to be set before
 * holders are created, because it is attached only in onCreateViewHolder; holders made earlier
 * never receive it.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import app.adapter3.DaoItemAdapter
import android.view.ViewGroup
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

class VoucherSuggestAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors),
    ViewListenerBinder<SuggestVouchersListener> {
    private var listener: SuggestVouchersListener? = null

    /**
     * viewType is used as an index into entries, so the order matters: 0 is VOUCHER_SUGGEST and 1
     * is SEE_ALL. Any other value throws IndexOutOfBoundsException.
     */
    enum class SuggestItemType { VOUCHER_SUGGEST, SEE_ALL }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        val holder = when (SuggestItemType.entries[viewType]) {
            SuggestItemType.VOUCHER_SUGGEST -> {
                GroupContainerViewHolder(
                    VoucherSuggestCardView(context).apply {
                        // Replaces the card's default click tag with one specific to the feed.
                        viewTag = VoucherCardView.ViewTag(
                            detail = "feed_reserve_suggest:reserve_card:read"
                        )
                    }
                )
            }

            SuggestItemType.SEE_ALL -> {
                GroupContainerViewHolder(ReserveSuggestView(context))
            }
        }
        // Generics are erased, so the as? cast checks only the ViewListenerBinder interface. Views
        // that do not implement it get no listener.
        listener?.let { listener ->
            @Suppress("UNCHECKED_CAST")
            (holder.itemView as? ViewListenerBinder<SuggestVouchersListener>)?.setupViewListener(listener)
        }
        return holder
    }

    override fun setupViewListener(listener: SuggestVouchersListener) {
        this.listener = listener
    }
}
