/*
 * A horizontal list view for the voucher account suggestion row, built on the inner recycler of
 * BaseHorizontalListView. Each non-null value set on appExecutors creates a new
 * FeedVoucherAccountSuggestAdapter. setupViewListener passes its listener both to the recycler and
 * to the current adapter, so executors must be set first or the adapter misses the listener.
 * setViewModel takes only a FeedVoucherAccountSuggestViewModel. Construction sets a horizontal
 * layout, start padding, a left spacing for each item and no change animations.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.accountSuggest

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import ui.SpacingItemDecoration
import app.executor2.AppExecutors
import app.reading.ui.ReadingView

class FeedVoucherAccountSuggestHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHorizontalListView(context, attrs, defStyleAttr) {

    interface FeedVoucherAccountSuggestListener : HorizontalRecyclerView.Listener, ReadingView

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A null value keeps the adapter that is already in place.
            if (value != null) {
                adapter = FeedVoucherAccountSuggestAdapter(value)
            }
        }

    init {
        hListView.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            val spacingStartPx = this@FeedVoucherAccountSuggestHorizontalListView.resources.getDimensionPixelSize(R.dimen.default_spacing_6)
            // The same dimension is divided by the screen density to get a density-independent
            // value. For example, 24 px at density 2 gives 12. If density is unavailable, 12 is
            // used.
            val spacingStartDp = context.resources.displayMetrics?.density?.let {
                spacingStartPx / it
            } ?: 12f
            setPadding(spacingStartPx, 0, 0, 0)
            addItemDecoration(
                SpacingItemDecoration(
                    context = context,
                    top = 0f,
                    bottom = 0f,
                    left = spacingStartDp,
                    right = 0f,
                ),
            )
            val itemAnimator = itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                // With change animations off, an updated item is redrawn in place rather than
                // cross-faded.
                itemAnimator.setSupportsChangeAnimations(false)
            }
        }
    }

    fun setViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        if (viewModel == null) return
        (viewModel as? FeedVoucherAccountSuggestViewModel)?.also { vm = it }
    }

    fun setupViewListener(listener: FeedVoucherAccountSuggestListener) {
        hListView.setupListener(listener)
        val adapter = adapter
        if (adapter is FeedVoucherAccountSuggestAdapter) {
            adapter.setupViewListener(listener)
        }
    }
}
