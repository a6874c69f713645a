/*
 * Shows the user's pages in a list backed by UserPagesPresenter and PageItemAdapter, with this
 * fragment acting as the adapter's click listener. The view binding exists only from onCreateView
 * to onDestroyView, and the RecyclerView and SwipeRefreshLayout getters return null outside that
 * span. On resume the fragment asks the presenter to load pages if needed, and on pause it
 * disposes the presenter's subscription. A page click logs an analytics event and then opens the
 * page profile.
 */
package app.hilt2

import app.base2.BaseActivity
import analytics3.AnalyticsUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import app.binding.FragmentBaseListSecondaryBinding
import app.feed.dao.FeedItem
import app.feed.adapter.PageItemAdapter
import pagelistlistener.PageClickListener
import app.feed.pages.UserPagesPresenter
import app.schema.PageAction
import app.schema.PageActionInput
import app.ui.grouped.GroupedContainerViewHolder

class PageListFragment :
    HiltFragmentBase<FeedItem, RecyclerView.ViewHolder>(),
    PageClickListener {
    private val headerVisible = true
    override val screenName = "your_page"

    /**
     * Always true, because headerVisible is a constant true.
     */
    override val shouldRefreshOnResume: Boolean
        get() = headerVisible

    /**
     * The casts in onPause and onResume depend on this returning a UserPagesPresenter.
     */
    override fun createPresenter(): BaseListViewModel {
        return viewModels<UserPagesPresenter>().value
    }

    override fun createAdapter(): PageItemAdapter {
        return PageItemAdapter(
            appExecutors,
            this
        )
    }

    /**
     * Does nothing if the host is not a BaseActivity or if createIntent returns null.
     */
    override fun openCreatePage() {
        (getActivity() as? BaseActivity)?.let { baseActivity ->
            CreatePageActivity.createIntent(
                baseActivity,
                currentUserProvider
            )?.let {
                baseActivity.startActivity(
                    it
                )
            }
        }
    }

    /**
     * Must be assigned before the first page click, because onPageClick reads it and reading a
     * lateinit before assignment throws.
     */
    lateinit var analyticUtil: AnalyticsUtil

    private var binding: FragmentBaseListSecondaryBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private fun getBinding(): FragmentBaseListSecondaryBinding {
        return binding!!
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListSecondaryBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        (
            requirePresenter() as UserPagesPresenter
        ).disposeSubscription()
    }

    override fun onResume() {
        super.onResume()
        (
            requirePresenter() as UserPagesPresenter
        ).loadPagesIfNeeded()
    }

    /**
     * The click is tracked before navigation, and the profile always opens in HOME feed mode.
     */
    override fun onPageClick(pageId: String) {
        analyticUtil.track(
            PageActionInput(
                pageId,
                PageAction.click
            )
        )
        getListViewModel().openPageProfile(
            pageId,
            FeedPageFeedViewModelImpl.FeedMode.HOME
        )
    }

    companion object Factory {
        fun create(): PageListFragment {
            return PageListFragment()
        }
    }
}
