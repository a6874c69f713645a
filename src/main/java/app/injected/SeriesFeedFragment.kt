/*
 * Shows the series feed as a paged, swipe-refreshable list and connects its rows to article and
 * series actions. The row actions come from lazily built presenters that receive the host activity
 * through hostActivity(). The list's view model is obtained with viewModels(). Attach and detach
 * events of rows are reported to that view model as series visibility changes, and pause and
 * resume are forwarded to it as well. The view binding is held only between inflateView and
 * onDestroyView.
 */
package app.injected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.SelbeZoBinding
import app.feed.series.NorteViaBindable
import app.groupselect.ContentActionsPresenter
import app.groupselect.GroupSelectCallbacks
import app.lifecycle.isActivityDestroyed
import accountactions.AccountActionsPresenter
import app.article.menu.ActionsViewModel
import app.series2.SeriesPresenter
import app.share.options.ShareOptions
import app.injected.SeriesFeedViewModel as FeedViewModel
import app.base2.BaseActivity as BditActivityBase
import feed.FeedPreviewAdapter
import androidx.core.view.children

class SeriesFeedFragment : InjectedGenericFragment<FeedPreviewAdapter.ViewType, GroupSelectCallbacks>() {

    /**
     * Non-null only while the view exists; the getters below return null outside that window.
     */
    private var binding: SelbeZoBinding? = null

    override fun getRecyclerView(): RecyclerView?
        = binding?.recyclerView
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout?
        = binding?.swipeRefreshLayout
    /**
     * Built on first use, normally when createListAdapter runs. It combines the article actions of
     * eventHandler with the series actions of viewModel.
     */
    private val callbacks: GroupSelectCallbacks by lazy {
        ContentActionsPresenter(eventHandler, appStoreInteractor, viewModel) {
            if (activity?.isActivityDestroyed == false) {
                // The activity is returned only while it is not destroyed; otherwise the lambda
                // returns null.
                activity as BditActivityBase
            } else null
        }
    }
    /** The article actions of the list's rows, built from this list's injected fields. */
    private val eventHandler: ActionsViewModel by lazy {
        ActionsViewModel(
            currentUserProvider, alertDialog, errorDialog, apolloClient, modalDisplayUtil, articleManager, userManager,
            appStoreInteractor, photoSizeUtil, sinkManager, { hostActivity() }, { this }, { getDisposables() }, { null },
            appRatingManager, externalAnalyticsUtil2, ShareOptions({ hostActivity() }, { null }), textToSpeechUtil,
            AccountActionsPresenter(
                userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
                { hostActivity() }, { null }, { null }, { getDisposables() }
            ),
            null, null, null
        )
    }

    /** The series actions of the list's rows (opening and bookmarking a series). */
    private val viewModel: SeriesPresenter by lazy {
        SeriesPresenter(seriesManager, alertDialog, errorDialog, sinkManager, { hostActivity() }, { getDisposables() }, { null }, null)
    }

    /**
     * Returns null when the fragment is detached, the activity is destroyed, or the activity is
     * not a BditActivityBase.
     */
    private fun hostActivity(): BditActivityBase? = activity?.takeIf { !it.isActivityDestroyed } as? BditActivityBase

    override val screenName: String
        get() = "series:feed_all"

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelbeZoBinding.inflate(inflater, container, false)
        // Safe to dereference here because the binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports series previews to the view model as shown when they attach and hidden when they
        // detach. Only the first child of each item view is checked, so items without a
        // NorteViaBindable there, or without data or seriesId, are ignored.
        binding!!.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                (view as? ViewGroup)?.let { it.children.firstOrNull() }.let { it as? NorteViaBindable }?.let {
                    it.data?.seriesId
                }?.let {
                    findFeedViewModel()?.setSeriesHidden(it, false)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                (view as? ViewGroup)?.let { it.children.firstOrNull() }.let { it as? NorteViaBindable }?.let {
                    it.data?.seriesId
                }?.let {
                    findFeedViewModel()?.setSeriesHidden(it, true)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not kept after the view is gone; the fragment
        // itself may outlive its view.
        binding = null
    }

    val isPagingEnabled: Boolean = true

    override fun createListAdapter(): DaoListManager {
        // Passing callbacks forces the lazy presenters to be built at this point.
        return FeedPreviewAdapter(appExecutors, callbacks)
    }

    val isLoadingMore: Boolean = false

    override fun createPresenter(): PagingViewModel {
        // viewModels() is scoped to this fragment, so the same instance is returned again after a
        // configuration change.
        val feedViewModel: FeedViewModel by viewModels()
        return feedViewModel
    }

    private fun findFeedViewModel(): FeedViewModel? {
        // Returns null when the presenter is not a SeriesFeedViewModel, and the visibility and
        // lifecycle calls are then skipped.
        return presenter as? FeedViewModel
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the view model after the base class has handled it.
        findFeedViewModel()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the view model after the base class has handled it.
        findFeedViewModel()?.onResume()
    }

    companion object {

        fun create(): SeriesFeedFragment {
            return SeriesFeedFragment()
        }
    }
}
