/*
 * Horizontal list of suggested investment cards. The init block sets a horizontal layout manager,
 * start-only padding, a gap between items and no change animations. Assigning executors builds a
 * new adapter. setupViewListener reaches the recycler view and the current adapter. An adapter
 * created after setupViewListener has no listener until setupViewListener is called again.
 */
package com.meltatra.longtunman.common.feed.view.investSuggest

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import ui.SpacingItemDecoration
import app.executor2.AppExecutors

class InvestSuggestHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHorizontalListView(context, attrs, defStyleAttr) {
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            if (value != null) {
                // The new adapter starts without a listener.
                adapter = InvestSuggestAdapter(value)
            }
        }

    init {
        hListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // This one pixel size serves as the left padding and, after conversion, as the gap between
        // items.
        val blockMargin = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        val displayMetrics: DisplayMetrics? = context.resources.displayMetrics
        // Divides pixels by density, so 24 px at density 2.0 gives a gap of 12. The value 12f is
        // used only when displayMetrics is null.
        val gap = if (displayMetrics != null) blockMargin / displayMetrics.density else 12f
        // Padding is set only on the left, so the last card can reach the right edge.
        hListView.setPadding(blockMargin, 0, 0, 0)
        hListView.addItemDecoration(SpacingItemDecoration(context, 0f, 0f, gap, 0f))
        (hListView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }

    fun bindViewModel(viewModel: HorizontalListViewModel?) {
        // Only an InvestSuggestViewModel is bound. Null or any other type leaves the current vm.
        if (viewModel != null && viewModel is InvestSuggestViewModel)
            this.vm = viewModel
    }

    /**
     * The recycler view always receives the listener. The adapter receives it only if it already
     * exists as an InvestSuggestAdapter.
     */
    fun setupViewListener(listener: Listener) {
        hListView.setupListener(listener)
        (adapter as? InvestSuggestAdapter)?.setListener(listener)
    }

    /**
     * Merges the list, security card and see-all card listener roles, so one object can serve
     * every card type.
     */
    interface Listener : HorizontalRecyclerView.Listener, FeedInvestSecurityView.FeedInvestSecurityListener, InvestSuggestCardView.InvestSuggestListener

}
