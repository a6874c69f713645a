/*
 * Shows the user's pages in a horizontal list, with an empty-state label and two buttons whose
 * clicks go to a PagesListener. bindItem takes a UserPagesPresenter, binds it to the inner list
 * and registers this view for its load callbacks. Every loaded result then recalculates visibility
 * from the presenter's total count.
 */
package com.meltatra.longtunman.common.feed.view

import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.FeedUserPageListBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.feed12.PageInboxSubscriptionFragment
import app.ui.grouped.ItemBinder
import app.injection2.ApplicationHolder
import app.brarenix.ViewData

class UserPagesHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<UserPagesHorizontalView.Data, UserPagesHorizontalView.PagesListener>, ItemBinder,
    UserPagesPresenter.PagesLoadListener {

    private val binding = FeedUserPageListBinding.inflate(LayoutInflater.from(context), this, true)

    override var data : Data? = null

    override var listener : PagesListener? = null

    override var daoId: String = ""

    private var pagesPresenter: UserPagesPresenter? = null

    init {
        bindButtons()
    }

    private fun bindButtons() {
        // Each click is reported with the stat target string from the matching function. The
        // listener is read at click time, so a listener set later is still called.
        binding.btnSeeAll.setDebouncedClickListener(::seeAllTarget) {
            listener?.onSeeAllClick()
        }
        binding.btnSyteVan.setDebouncedClickListener(::syteVanTarget) {
            listener?.onSyteVanClick()
        }
    }

    private fun seeAllTarget(): String {
        return "account:header:your_page:button:see_all"
    }

    private fun syteVanTarget(): String {
        return "account:header:boost_manager"
    }

    override fun setupViewListener(listener: PagesListener) {
        super<DaoDataHolder>.setupViewListener(listener)
        // The same listener also goes to the inner list, so its item callbacks reach the same
        // object.
        binding.vPagesHorizontalList.setupViewListener(listener)
    }

    /**
     * A view model that is not a UserPagesPresenter is ignored, which leaves the previous
     * presenter and visibility unchanged.
     */
    override fun bindItem(daoItem: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        (viewModel as? UserPagesPresenter)?.let {
            pagesPresenter = it
            it.setListener(this)
            binding.vPagesHorizontalList.bindViewModel(it)
            // nextCursor is the total count from the last result. Before any load it is null, so
            // the list stays hidden and the empty label shows until onPagesLoaded runs.
            updateVisibility(it.nextCursor?.toInt() ?: 0)
        }
    }

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.vPagesHorizontalList.appExecutors = value
        }

    override fun updateData(dataId: String, viewData: UserPagesHorizontalView.Data) {
        applyData(dataId, viewData)
    }

    fun applyData(dataId: String, viewData: Data) {
        // Data only carries the stat target, so there is nothing to refresh here.
    }

    /**
     * For example, a count of 3 shows the list and hides the label, while 0 does the reverse.
     */
    private fun updateVisibility(pageCount : Int) {
        val hasPages = pageCount > 0
        binding.vPagesHorizontalList.isVisible = hasPages
        binding.tvEmptyPagesList.isGone = hasPages
        // btnSyteVan depends only on whether the current user has businesses, not on the count. It
        // is rechecked on every update.
        if (!ApplicationHolder.application().currentUserProvider.hasBusinesses()) {
            binding.btnSyteVan.isGone = true
        } else {
            binding.btnSyteVan.isVisible = true
        }
    }

    override fun onPagesLoaded(pages: List<PageInboxSubscriptionFragment>) {
        // Like bindItem, this uses the total from the result (set before this call), so an empty
        // later batch keeps the pages that are already shown.
        updateVisibility(pagesPresenter?.nextCursor?.toInt() ?: pages.size)
    }

    override fun onViewRecycled() {}

    data class Data(override val statTarget: String) : ViewData

    interface PagesListener : FeedUserPagesHorizontalListView.Listener {
        fun onSeeAllClick()
        fun onSyteVanClick()
    }
}
