/*
 * Shows one tab of the drafts list and routes each row's options menu to the actions that carry
 * them out. The tab's kind comes from the arguments and picks the paging presenter. Rows go
 * through a DraftPresenter, which hands article options to the articleNavigator and series options
 * to the seriesPresenter. Those open the article or series menu from this fragment. The chosen
 * item comes back through onDialogResult, which finds the item's current state by the id saved in
 * the menu's bundle and lets the menu act on it.
 */
package app.draft2

import accountactions.AccountActionsPresenter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.menu.ActionsViewModel
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import app.draft.feed.ArticleFeedSource
import app.draft.feed.BasePagePresenter
import app.draft.feed.MixedFeedSource
import app.draft.feed.SeriesPagePresenter
import app.draft2.DraftFilterFragment.FilterOption
import app.draft3.DraftPresenter
import app.lifecycle.LifecycleChecks
import app.menu.ArticleMenuProvider
import app.menu.SeriesMenu
import app.pager.TabbedPagerFragment
import app.series2.SeriesPresenter
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog
import app.ui.sheet.DialogListener
import app.view.adapter.HomeSectionAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import app.clipboard.ClipboardCopier
import app.error.ErrorMapper
import com.branotix.core.model.AuthorType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import reschedule.RescheduleFragment

/**
 * One tab of the drafts screen: the page's drafts of the tab's kind (all of them in sections,
 * articles, videos, podcasts or series), paged by the presenter of that kind; a series' options
 * open the series menu, whose choice the series actions carry out.
 */
class DraftFragment : HiltBaseFragment<HomeSectionAdapter.ViewType, DraftPresenter>(),
    TabbedPagerFragment.PagerFragmentProtocol, SeriesPresenter.SeriesListener, DialogListener {

    /**
     * Must be set before any article menu is shown, or Kotlin throws
     * UninitializedPropertyAccessException on first use.
     */
    lateinit var articlePreviewOptionsDialog: ArticleMenuProvider
    /**
     * Same rule as the article menu: it must be set before onSeriesSelected or onDialogResult use
     * it.
     */
    lateinit var seriesOptionsDialog: SeriesMenu

    /**
     * Held only between inflateView and onDestroyView, so the fragment keeps no views after its
     * view is gone.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null

    /** The tab's kind, from the arguments newInstance sets. */
    private val filterOption: FilterOption
        get() = FilterOption.entries[requireArguments().getInt(ARG_FILTER)]

    /**
     * For example, the series tab reports "draft:" followed by FilterOption.SERIES's screenName.
     */
    override val screenName: String
        get() = "draft:${filterOption.screenName}"

    /**
     * Lazy, so it is first built when the article actions need it; the activity lambda is
     * evaluated on each use, not captured once.
     */
    private val shareOptions: ShareOptionsDialog by lazy { ShareOptions({ hostActivity() }, { null }) }

    /**
     * The article actions the list's rows hand on to, built from this list's injected fields: a draft's options
     * (DraftPresenter.onOptionClicked) open the article menu, whose edit, post now, schedule and delete act on it here.
     */
    private val articleNavigator: ActionsViewModel by lazy {
        // Built lazily on first use, which is createListAdapter, once the injected fields it
        // passes on are set. Its activity, fragment and disposables lambdas are read at each call,
        // so a later presenter or a destroyed activity is seen.
        object : ActionsViewModel(
            currentUserProvider, alertDialog, errorDialog, apolloClient, modalDisplayUtil, articleManager, userManager,
            appStoreInteractor, photoSizeUtil, sinkManager, { hostActivity() }, { this@DraftFragment }, { presenterDisposables() }, { null },
            appRatingManager, externalAnalyticsUtil2, shareOptions, textToSpeechUtil,
            AccountActionsPresenter(
                userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
                { hostActivity() }, { null }, { null }, { presenterDisposables() }
            ),
            null, null, null
        ) {
            // After the base copy, the article's current state is looked up again and the article
            // menu is reopened for it; if the article is no longer in the page, nothing is shown.
            override fun copyText(articleId: String?, viewTag: String) {
                super.copyText(articleId, viewTag)
                pagePresenter?.findArticleState(articleId ?: return)?.let {
                    articlePreviewOptionsDialog.showMenuFromFragment(this@DraftFragment, REQUEST_ARTICLE_OPTIONS, bundleOf(ARG_ARTICLE_ID to articleId), it)
                }
            }

            /** Post now: the draft is published, and leaves the list. */
            override fun openMention(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?) {
                // Any null argument returns before a request is made; otherwise onDone waits for
                // the result.
                onDone(articleRepository.createDraftComment(articleId ?: return, articleAuthorId ?: return, articleAuthorType ?: return))
            }

            /** Schedule: the schedule sheet, as the scheduled posts' list opens it. */
            override fun openFollowers(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?) {
                // Shown on childFragmentManager, so the sheet belongs to this fragment; a null
                // argument shows nothing.
                RescheduleFragment.newInstance(articleId ?: return, articleAuthorId ?: return, articleAuthorType ?: return)
                    .show(childFragmentManager, null)
            }

            /** Delete (the menu's last item): the draft goes. */
            override fun openEditor(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?, isFromCreatePromo: Boolean) {
                // As with openMention, a null id, author id or author type makes no request.
                onDone(articleRepository.reportComment(articleId ?: return, articleAuthorId ?: return, articleAuthorType ?: return))
            }

            // Results come back on the main thread, so reload and the error dialog touch views
            // safely. Success reloads the list; failure is mapped to an ErrorInfo and shown only
            // while the host activity is alive.
            private fun onDone(request: Single<*>) {
                disposables.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe({ reload() }, { e ->
                    hostActivity()?.let { errorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }
                }))
            }
        }
    }

    /** The series actions; asking for a series' options comes back here as onSeriesSelected. */
    private val seriesPresenter: SeriesPresenter by lazy {
        // Inside the lazy block, this is the fragment, so the presenter's callbacks reach
        // onSeriesSelected and onSeriesChanged here.
        SeriesPresenter(
            seriesManager, alertDialog, errorDialog, sinkManager,
            { hostActivity() }, { presenterDisposables() }, { this }, null
        )
    }

    /**
     * Null while there is no presenter or it is not a BasePagePresenter; every lookup below then
     * does nothing.
     */
    private val pagePresenter: BasePagePresenter? get() = presenter as? BasePagePresenter

    /** The hosting activity, or null while it is missing or destroyed. */
    private fun hostActivity(): BaseActivity? {
        // A missing or destroyed activity gives null, so callers skip dialogs instead of using a
        // dead activity; a live host is cast to BaseActivity.
        val currentActivity = activity
        return if (currentActivity != null && !LifecycleChecks.isActivityDestroyed(currentActivity)) {
            currentActivity as BaseActivity
        } else {
            null
        }
    }

    /**
     * With no presenter yet, a new CompositeDisposable is returned that nothing else holds, so
     * work added to it is not disposed with the presenter.
     */
    private fun presenterDisposables(): CompositeDisposable = presenter?.getCompositeDisposable() ?: CompositeDisposable()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with onDestroyView, which clears the binding again.
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /**
     * Passing both action objects here starts their lazy construction; ::hostActivity lets the row
     * presenter ask for the activity at click time.
     */
    override fun createListAdapter() =
        HomeSectionAdapter(appExecutors, DraftPresenter(appStoreInteractor, articleNavigator, seriesPresenter, ::hostActivity))

    /**
     * The ALL tab pages through MixedFeedSource and SERIES through SeriesPagePresenter. Every
     * other kind uses ArticleFeedSource. The page id must be present, which newInstance always
     * ensures; otherwise !! throws.
     */
    override fun createPresenter(): PagingViewModel {
        val filter = filterOption
        val pagePresenter: BasePagePresenter = when (filter) {
            FilterOption.ALL -> viewModels<MixedFeedSource>().value
            FilterOption.SERIES -> viewModels<SeriesPagePresenter>().value
            else -> viewModels<ArticleFeedSource>().value
        }
        pagePresenter.initPageState(requireArguments().getString(ARG_PAGE_ID)!!, filter)
        return pagePresenter
    }

    override fun onFragmentReselected() {
        // Reselecting the tab smoothly scrolls the list back to the top.
        getRecyclerView()?.smoothScrollToPosition(0)
    }

    /**
     * The series id goes into the menu's bundle so onDialogResult can find the series' state
     * again. If the series is not in the page, no menu opens.
     */
    override fun onSeriesSelected(seriesId: String) {
        pagePresenter?.findSeriesState(seriesId)?.let {
            seriesOptionsDialog.showMenuFromFragment(this, REQUEST_SERIES_OPTIONS, bundleOf(ARG_SERIES_ID to seriesId), it)
        }
    }

    override fun onSeriesChanged() {
        reload()
    }

    /**
     * Request code 5 is the article menu and 4 the series menu; resultCode is the chosen item. A
     * missing id ends the method, as does an id whose state is no longer in the page.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ARTICLE_OPTIONS) {
            pagePresenter?.findArticleState(data?.extras?.getString(ARG_ARTICLE_ID) ?: return)?.let {
                articlePreviewOptionsDialog.performAction(resultCode, it, articleNavigator, ClipboardCopier { context })
            }
        }
        if (requestCode != REQUEST_SERIES_OPTIONS) return
        val seriesId = data?.extras?.getString(ARG_SERIES_ID) ?: return
        pagePresenter?.findSeriesState(seriesId)?.let {
            seriesOptionsDialog.handleItemClick(resultCode, it, seriesPresenter)
        }
    }

    /**
     * The binding is cleared after the base teardown, so the swipe and list getters return null
     * from then on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_PAGE_ID = "DRAFT_ARG_PAGE_ID"
        private const val ARG_FILTER = "DRAFT_ARG_FILTER"
        private const val ARG_SERIES_ID = "DRAFT_ARG_SERIES_ID"
        private const val REQUEST_SERIES_OPTIONS = 4
        private const val ARG_ARTICLE_ID = "DRAFT_ARG_ARTICLE_ID"
        private const val REQUEST_ARTICLE_OPTIONS = 5

        /**
         * The filter is stored as its ordinal, and filterOption reads it back by index into
         * FilterOption.entries.
         */
        fun newInstance(pageId: String, filter: FilterOption) = DraftFragment().apply {
            arguments = bundleOf(ARG_PAGE_ID to pageId, ARG_FILTER to filter.ordinal)
        }
    }
}
