/*
 * Shows suggested vouchers in a list that scrolls sideways, with left padding and spacing between
 * items. A VoucherSuggestAdapter is created whenever non-null executors are assigned.
 * bindViewModel passes a suggestion item to the base view. setupViewListener gives one listener to
 * both the list and the adapter, so executors must be set before the listener if the adapter is to
 * receive it.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import ui.SpacingItemDecoration

class FeedVoucherSuggestHorizontalListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr) {

    /**
     * Each non-null assignment replaces the adapter with a new one that has not been given a
     * listener, while null keeps the current adapter.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            value?.let {
                adapter = VoucherSuggestAdapter(value)
            }
        }

    init {
        hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val defaultSpacing = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        val displayMetrics: DisplayMetrics? = context.resources.displayMetrics
        // Converts pixels to density-independent units, for example 18px at density 3 gives 6f,
        // and falls back to 12f when there are no metrics.
        val defaultSpacingPerDensity = if (displayMetrics != null) defaultSpacing / displayMetrics.density else 12f
        hListView.setPadding(defaultSpacing, 0, 0, 0)
        val spacingItemDecoration = SpacingItemDecoration(context, 0f, 0f, defaultSpacingPerDensity, 0f)
        hListView.addItemDecoration(spacingItemDecoration)
        (hListView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }

    /**
     * Null and any model that is not a VoucherSuggestItem are ignored, so the previous vm stays in
     * place.
     */
    fun bindViewModel(viewModel: HorizontalListViewModel?) {
        viewModel?.let {
            (viewModel as? VoucherSuggestItem)?.let {
                vm = it
            }
        }
    }

    fun setupViewListener(listener: FeedVoucherSuggestListener) {
        hListView.setupListener(listener)
        (adapter as? VoucherSuggestAdapter)?.setupViewListener(listener)
    }

    interface FeedVoucherSuggestListener : HorizontalRecyclerView.Listener, SuggestVouchersListener
}
