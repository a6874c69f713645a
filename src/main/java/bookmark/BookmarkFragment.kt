/*
 * Shows a bookmark list of articles, series and locations through a content adapter and a bookmark
 * view model, filtered by a bookmark mode. The mode is set once from the fragment arguments and
 * can change later through selectMode. Adapter callbacks land in this fragment, which passes them
 * to lazily built article and series helpers, opens location details, or asks the parent menu to
 * switch tabs. The helpers get lambdas rather than fixed objects, so the activity, fragment and
 * disposables are looked up each time a lambda is invoked. View model UI events come back through
 * onViewAction and are shown as snackbars.
 */
package bookmark

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.article.menu.ArticleNavigator as ArticleDependencies
import app.article.menu.ActionsViewModel as ArticleDependenciesImpl
import app.feed.ContentAdapter
import app.bookmark.ui2.BookmarkCompositeListener
import app.binding.BookmarkFragmentBinding
import app.base2.BaseActivity as BditActivityBase
import app.base2.LocationFragment
import com.meltatra.longtunman.feature.bookmark.vm.BookmarkViewModel
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import app.lifecycle.LifecycleChecks.isDestroyedOrFinishing as isActivityFinishing
import app.lifecycle.isFragmentDetached
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import ui.menu.MenuActionListener
import app.schema.BookmarkAction
import app.screen2.ScreenNamed
import app.screen.BaseActivity
import app.series2.SeriesView2 as SeriesInteractor
import app.quasaria.SeriesActionPresenter
import app.callback.StringCallback as UrlInteractor
import app.callback.InAppLinkHandler as UrlInteractorImpl

class BookmarkFragment : BaseBookmarkFragment<BookmarkFragmentBinding>({ inflater, container, attachToRoot ->
    BookmarkFragmentBinding.inflate(inflater, container, attachToRoot)
}), ScreenNamed, BookmarkCompositeListener {

    // This is null whenever the view model holds no mode, and the cast throws if the current view
    // model is not a BookmarkViewModel.
    override val screenName: String?
        get() = (currentViewModel as BookmarkViewModel).bookmarkMode?.screenName

    // Each provider hands out the hosting activity only while it is still usable.
    private val urlInteractor: UrlInteractor by lazy {
        UrlInteractorImpl(
            linkHandler,
            contentRepository
        ) {
            val currentActivity = activity
            // The host must be a BditActivityBase, because the cast here is unchecked.
            if (currentActivity != null && !isActivityFinishing(currentActivity)) activity as BditActivityBase else null
        }
    }

    // This is built on the first article callback. The fragment lambda yields this fragment only
    // while it is attached, and the disposables lambda reads the container at each call instead of
    // capturing it.
    private val articleDependencies: ArticleDependencies by lazy {
        ArticleDependenciesImpl(
            currentUserProvider,
            alertFactory,
            navigator,
            apiService,
            loginRedirect,
            articleManager,
            dataManager,
            accountInteractor,
            photoSizeUtil,
            statTracker,
            {
                val currentActivity = activity
                if (currentActivity != null && !isActivityFinishing(currentActivity)) activity as BditActivityBase else null
            },
            { if (!isFragmentDetached(this)) this else null },
            { disposables },
            { null },
            ratingManager,
            analyticsManager,
            shareManager,
            ttsPlayer,
            accountActions,
            null,
            urlInteractor,
            null
        )
    }

    // This is built on the first series callback and gets the same activity guard and disposables
    // lambda as the article helper.
    private val seriesInteractor: SeriesInteractor by lazy {
        SeriesActionPresenter(
            seriesRepository,
            alertFactory,
            navigator,
            statTracker,
            {
                val currentActivity = activity
                if (currentActivity != null && !isActivityFinishing(currentActivity)) activity as BditActivityBase else null
            },
            { disposables },
            { null }
        )
    }

    override fun getRecyclerView(): RecyclerView {
        // The binding is read on every call, so this only works while the view exists.
        return (viewBinding as BookmarkFragmentBinding).recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return viewBinding.swipeRefreshLayout
    }

    override fun createListAdapter(): DaoListManager {
        // Passing this fragment as the listener is what routes item clicks into the overrides
        // below.
        return ContentAdapter(appExecutors, this)
    }

    override fun applyBookmarkModeFromArguments(viewModel: ListLoaderViewModel) {
        // The elvis covers both a missing key and an id that matches no entry, so either case
        // becomes ALL. For example, newInstance(null) stores a null string and ends up in ALL
        // mode.
        arguments?.getString(BOOKMARK_MODE_KEY)
            ?.let { modeId ->
                BookmarkViewModel.BookmarkMode.entries.find { it.id == modeId }
            }?.let { mode ->
                (getCurrentViewModel<BookmarkViewModel>())?.setBookmarkMode(mode)
            }
            ?: (getCurrentViewModel<BookmarkViewModel>())?.setBookmarkMode(BookmarkViewModel.BookmarkMode.ALL)

    }

    fun selectMode(modeId: String) {
        // An id that matches no entry changes nothing. The screen name updates only when the host
        // is a BaseActivity, while the view model mode updates whenever a view model exists.
        BookmarkViewModel.BookmarkMode.entries.find { it.id == modeId }
            ?.let { mode ->
                (activity as? BaseActivity)?.setScreenName(mode.screenName)
                getCurrentViewModel<BookmarkViewModel>()?.setBookmarkMode(mode)
            }
    }

    fun showActionMessage(action: BookmarkViewModel.UiEvent) {
        // Only ShowSnackBar is handled. The snackbar appears only when the activity is a
        // LocationFragment with a content root view, and it has no action button.
        when (action) {
            is BookmarkViewModel.UiEvent.ShowSnackBar -> {
                (activity as? LocationFragment)
                    ?.getContentRootView()
                    ?.let { contentRootView ->
                        alertFactory.snackBar(
                                requireActivity(),
                            contentRootView,
                                resources.getString(action.stringRes),
                            action = null)
                    }
            }
        }
    }

    override fun onArticleSelected(daoId: String, articleId: String) {
        // The article opens for reading with both flags false and no extra arguments.
        articleDependencies.openReading(daoId, articleId, false, false, null, null)
    }

    override fun onSeriesSelected(seriesId: String) {
        seriesInteractor.showLoading(seriesId)
    }

    override fun updateArticleBookmark(articleId: String, bookmarkAction: BookmarkAction) {
        articleDependencies.openDetail(articleId, bookmarkAction)
    }

    override fun updateSeriesBookmark(seriesId: String, bookmarkAction: BookmarkAction) {
        seriesInteractor.showCover(seriesId, bookmarkAction)
    }

    override fun onClick() {
        // Nothing happens when the fragment has no context, for example after it is detached.
        contextOrNull?.let {
            accountInteractor.openAppStore(it)
        }
    }

    override fun onLocationSelected(locationId: String) {
        contextOrNull?.let {
            // The location detail screen starts from the current context with the third argument
            // set to true.
            it.startActivity(LocationDetailActivity.buildIntent(it, locationId, true))
        }
    }

    override fun onBookmarkChanged(
        locationId: String,
        bookmarkAction: BookmarkAction
    ) {
        // The toggle is passed to the view model together with the requested action, and nothing
        // happens if there is no view model.
        getCurrentViewModel<BookmarkViewModel>()
            ?.toggleLocationBookmark(locationId, bookmarkAction)
    }

    override fun onActionClicked(viewTag: String) {

        // Only these two tags open a tab, and any other tag is ignored. The return stops the
        // series check from running after a location match.
        if (viewTag == "bookmark:location:button:see_all") {
            openSeeAllTab(BookmarkViewModel.BookmarkMode.LOCATION.id)
            return
        }

        if (viewTag == "bookmark:series:button:see_all") {
            openSeeAllTab(BookmarkViewModel.BookmarkMode.SERIES.id)
        }

    }

    override fun createViewModel(): ListLoaderViewModel? {
        // The view model is scoped to this fragment, so it outlives configuration changes for as
        // long as the fragment does.
        return viewModels<BookmarkViewModel>().value
    }

    // The tab switch happens only when the parent fragment implements MenuActionListener, and
    // otherwise the call is dropped.
    private fun openSeeAllTab(modeId: String) {
        (parentFragment as? MenuActionListener)?.onMenuItemSelected(
            modeId
            , ""
            , "::NoStatTarget::"
        )
    }

    override fun onAction() {
        //do nothing
    }

    override fun onViewAction(action: ActionEvent) {
        // This cast throws if the event is not a BookmarkViewModel.UiEvent.
        showActionMessage(action as BookmarkViewModel.UiEvent)
    }

    companion object {

        /**
         * applyBookmarkModeFromArguments reads the mode id back with this same key.
         */
        private const val BOOKMARK_MODE_KEY = "IN_EX_BOOKMARK_MODE_ID"

        fun newInstance(mode: BookmarkViewModel.BookmarkMode?): BookmarkFragment {
            val args = Bundle().apply {
                putString(BOOKMARK_MODE_KEY, mode?.id)
            }

            val fragment = BookmarkFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
