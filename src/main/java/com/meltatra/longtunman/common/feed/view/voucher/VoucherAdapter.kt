/*
 * Adapter that builds voucher tiles and see-more tiles from FeedItems. Each item's viewType
 * selects the tile kind by ViewType ordinal. The tag and listener are applied only in
 * onCreateViewHolder, so they must be set before holders are created; holders that already exist
 * keep what they had.
 */
package com.meltatra.longtunman.common.feed.view.voucher

import app.adapter3.DaoItemAdapter
import android.view.ViewGroup
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class VoucherAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors), ViewListenerBinder<VoucherFeedListener> {
        /**
         * The order of the entries is the mapping: VOUCHER is 0 and SEE_MORE is 1, so reordering
         * them changes which view each item gets.
         */
        enum class ViewType {
            VOUCHER,
            SEE_MORE,
        }

        private var viewTag: ViewTag? = null
        private var listener: VoucherFeedListener? = null

        override fun onBindViewHolder(
            holder: GroupedContainerViewHolder,
            pos: Int,
        ) {
            // Throws ClassCastException if the item is not a FeedItem.
            holder.bind(getItem(pos) as FeedItem)
        }

        override fun getItemViewType(pos: Int): Int = (getItem(pos) as FeedItem).viewType

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): GroupedContainerViewHolder {
            val context = parent.context
            val viewHolder =
                when (ViewType.entries[viewType]) {
                    ViewType.VOUCHER -> {
                        val v = VoucherShortcutView(context)
                        // A null tag leaves each view with its default tag.
                        viewTag?.let {
                            v.viewTag = VoucherShortcutView.ViewTag(read = it.read)
                        }
                        GroupContainerViewHolder(v)
                    }

                    ViewType.SEE_MORE -> {
                        val v = ShortcutView(context)
                        viewTag?.let {
                            v.viewTag = ShortcutView.ViewTag(more = it.more)
                        }
                        GroupContainerViewHolder(v)
                    }
                }

            // Generics are erased, so the cast checks only the raw interface; views that don't
            // implement it get no listener.
            listener?.let {
                @Suppress("UNCHECKED_CAST")
                (viewHolder.itemView as? ViewListenerBinder<VoucherFeedListener>)?.setupViewListener(it)
            }

            return viewHolder
        }

        override fun setupViewListener(listener: VoucherFeedListener) {
            this.listener = listener
        }

        fun setViewTag(viewTag: ViewTag?) {
            this.viewTag = viewTag
        }

        data class ViewTag(
            val more: String,
            val read: String,
        )
    }
