/*
 * Shows a horizontal list of account menus. A tap on an account is applied to the bound view model
 * first and then passed to an outer listener. Assigning executors creates the adapter, and that
 * adapter reports taps back to this view. setupViewListener stores the outer listener, and
 * bindViewModel only accepts an InvestMenusViewModel. Because the adapter always reports to this
 * view, the order of executor and listener setup does not change how taps are forwarded.
 */
package com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.component.AppComponent
import app.executor2.AppExecutors
import investmenu.InvestMenusHandler as InvestMenusViewModel
import app.listener.ViewListenerBinder
import menuadapter.InvestMenusAdapter
import app.stat2.StatTracker as StatCollector

class FeedInvestInstitutionMenusHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<FeedInvestInstitutionMenusHorizontalListView.Listener>, AppComponent {
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            if (value != null) {
                // Each non-null assignment replaces the adapter with a fresh one wired back to
                // this view, so taps pass through onAccountClicked and onSelectClicked. Assigning
                // null keeps whatever adapter is already set.
                adapter = InvestMenusAdapter(value).apply { setListener(this@FeedInvestInstitutionMenusHorizontalListView) }
            }
        }
    /**
     * Receives each tap after the view model has been updated. It stays null until
     * setupViewListener runs, and until then taps only reach the view model.
     */
    private var pHctListener: Listener? = null

    init {
        binding.hlistView.apply {
            val blockMargin = resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
            // The same block margin is applied on the left and right, with no vertical padding.
            setPadding(blockMargin, 0, blockMargin, 0)
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }
    }

    /**
     * The view model is updated before the listener hears of the tap. If vm is not an
     * InvestMenusViewModel, the cast yields null and only the listener is called.
     */
    override fun onAccountClicked(accountId: String, accountType: AuthorType) {
        (vm as? InvestMenusViewModel)?.selectAccount(accountId)
        pHctListener?.onAccountClicked(accountId, accountType)
    }

    /**
     * Hands null as the account id to the view model, then notifies the listener.
     */
    override fun onSelectClicked() {
        (vm as? InvestMenusViewModel)?.selectAccount(null)
        pHctListener?.onSelectClicked()
    }

    override fun attachListener(collectStatTargetData: StatCollector.StatTarget) {
    }

    fun bindViewModel(viewModel: HorizontalListViewModel?) {
        // A null view model or one of any other type is ignored, so the previously bound vm stays
        // in place.
        if (viewModel != null && viewModel is InvestMenusViewModel)
            this.vm = viewModel
    }

    override fun setupViewListener(listener: Listener) {
        // One listener goes to the inner recycler view and is also kept here for forwarding taps.
        binding.hlistView.setupListener(listener)
        this.pHctListener = listener
    }

    interface Listener : HorizontalRecyclerView.Listener, AppComponent

}
