/*
 * A feed row that hosts a horizontal voucher list, a see-all button and an empty-state text.
 * bindItem attaches a VoucherFeedViewModel: it registers this row as the model's count listener
 * and hands the model to the inner list. Later count changes switch between the list and the empty
 * text. The appExecutors, listener and viewTag setters each forward their value into the inner
 * list.
 */
package com.meltatra.longtunman.common.feed.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedUserVoucherListBinding
import app.analytics5.ClickTracker
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

class UserVoucherView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<UserVoucherView.Data, UserVoucherView.ViewListener>,
    ItemBinder,
    VoucherFeedViewModel.ItemCountListener {
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Runs only when the property is assigned, after construction, so binding is already
            // inflated.
            binding.vVoucherList.appExecutors = value
        }

        override var listener: ViewListener? = null
        override var daoId: String = ""
        override var data: Data? = null
        private val binding: FeedUserVoucherListBinding =
            FeedUserVoucherListBinding.inflate(LayoutInflater.from(context), this, true)
        var viewTag: ViewTag = ViewTag()
            set(value) {
                field = value
                // Reads this.viewTag after the field is written, so the new tag is forwarded. Only
                // more and read go to the list; seeAll stays with this row.
                binding.vVoucherList.viewTag = FeedUserVoucherHorizontalListView.ViewTag(more = this.viewTag.more, read = this.viewTag.read)
            }

    init {
        // The root and the button share one handler and one tag, so both report the same click.
        ClickTracker.setDebouncedClickListener(binding.vRoot, { this.viewTag.seeAll }, { handleSeeAllClick() })
        ClickTracker.setDebouncedClickListener(
            binding.btnSeeAll,
            { this.viewTag.seeAll },
            { handleSeeAllClick() },
        )
    }

        override fun setupViewListener(listener: ViewListener) {
            super.setupViewListener(listener)
            // ViewListener extends FeedUserVoucherListener, so the same object also serves the
            // list's item callbacks.
            binding.vVoucherList.setupViewListener(listener)
        }

        private fun handleSeeAllClick() {
            listener?.onSeeAllClick()
        }

        // Both arguments are ignored; content arrives through bindItem instead.
        override fun updateData(
            id: String,
            data: Data,
        ) {
        }

        override fun onViewRecycled() {}

        // For example, a count of 3 shows the list and hides the text, and 0 does the reverse. A
        // negative count hides both.
        override fun onCountChanged(count: Int) {
            binding.vVoucherList.visibility = if (count > 0) VISIBLE else GONE
            binding.tvVoucherEmpty.visibility = if (count == 0) VISIBLE else GONE
        }

        override fun bindItem(
            data: FeedItem,
            viewModel: BaseHorizontalListView.HorizontalListViewModel?,
        ) {
            (viewModel as? VoucherFeedViewModel)?.let {
                it.setCountListener(this)
                binding.vVoucherList.bindViewModel(it)
            }
        }

        interface ViewListener : FeedUserVoucherHorizontalListView.FeedUserVoucherListener {
            fun onSeeAllClick()
        }

        data class Data(override val statTarget: String) : ViewData

        data class ViewTag(
            val seeAll: String = "default_FeedUserVoucherListView:see_all",
            val more: String = "default_FeedUserVoucherListView:more",
            val read: String = "default_FeedUserVoucherListView:read",
        )
    }
