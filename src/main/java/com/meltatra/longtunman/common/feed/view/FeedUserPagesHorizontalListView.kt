/*
 * Shows a horizontally scrolling list of user pages in a RecyclerView with left padding and
 * spacing between items. The list's adapter is created only when appExecutors is set.
 * setupViewListener hands a listener to both the recycler and the current adapter, and
 * bindViewModel accepts only a UserPagesPresenter.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import app.stat2.StatTracker
import ui.SpacingItemDecoration
import app.listener.ViewListenerBinder

class FeedUserPagesHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<Any> {

    var appExecutors: AppExecutors? = null
        set(value) {
            // A non-null value replaces the adapter with a new PagesAdapter, while null keeps the
            // old one. A listener set earlier is not passed to the new adapter, so
            // setupViewListener has to be called after this.
            field = value
            value?.let { pagesAdapter ->
                adapter = PagesAdapter(pagesAdapter)
            }
        }

    init {
        binding.hlistView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val dimen12dp = resources.getDimensionPixelSize(R.dimen.feed_item_padding)
        val displayMetrics = context.resources.displayMetrics
        // Converts pixels to a density-independent value, so 36 px on a density-3 screen gives 12.
        // If the display metrics are null, it falls back to 12.
        val separateSpace = (displayMetrics?.let { dimen12dp.div(it.density) }) ?: 12F
        binding.hlistView.setPadding(dimen12dp, 0, 0, 0)
        binding.hlistView.addItemDecoration(SpacingItemDecoration(context, 0F, 0F, separateSpace, 0F))

        (binding.hlistView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }

    override fun attachListener(collectStatTargetData: StatTracker.StatTarget) {}

    fun bindViewModel(vm: BaseHorizontalListView.HorizontalListViewModel?) {
        // Any other view model is ignored, and the previous vm is kept.
        if (vm is UserPagesPresenter) {
            this.vm = vm
        }
    }

    override fun setupViewListener(listener: Any) {
        // A listener that is not a Listener makes this cast throw ClassCastException.
        setupViewListener(listener as Listener)
    }

    fun setupViewListener(listener: Listener) {
        binding.hlistView.setupListener(listener)
        (adapter as? PagesAdapter)?.setListener(listener)
    }

    // View Interface
    interface Listener : HorizontalRecyclerView.Listener, PagesAdapter.PagesAdapterListener
}
