/*
 * Shows the ordered list of a series' articles in a paged, draggable list while a series is
 * created or edited, and lets the user add, insert and delete entries. The host activity must
 * implement Listener, and it supplies the flow's data function to the fragment in onAttach.
 * createViewModel passes that data function, the mode from the arguments and the fragment itself
 * to SeriesArticlesViewModel. Picking a post opens the selection activity; a successful result
 * goes to the host Listener. Menu choices return as dialog results and are sent back into this
 * fragment through its ArticleActions methods.
 */
package com.meltatra.longtunman.feature.series.createSeries.articles.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.ClickTracker
import app.article.list.ArticleAdapter
import app.bookmark.ui.BookmarkArticleView
import app.drag.DraggableAdapter
import app.feed.dao.FeedItem
import app.lifecycle.LifecycleChecks
import app.menu.ArticleMenuProvider2
import app.series.articles.SeriesArticlesViewModel
import createseries.CreateSeriesNavigator
import appstore.AppStoreInteractor
import app.ui.alert.AlertFactory
import app.ui.grouped.GroupedContainerViewHolder
import app.ui.sheet.DialogListener
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.google.common.base.Preconditions
import app.binding.CreateSeriesArticlesBinding
import com.meltatra.longtunman.R
import app.base2.BaseActivity as BditActivityBase
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel
import com.meltatra.longtunman.feature.series.selectPost.activity.CalbeDexPostActivity
import pagedlist.PagedViewModel
import series.createseries.ui.SeriesPageContract

/**
 * A paged list of FeedItem rows; it also serves as the page contract, the dialog result receiver
 * and the target of article menu actions.
 */
class CreateSeriesArticlesFragment :
    PagedListFragment<FeedItem, GroupedContainerViewHolder>(),
    SeriesPageContract,
    DialogListener,
    ArticleMenuProvider2.ArticleActions {
    /**
     * Contract that onAttach requires of the host context.
     */
    interface Listener {
        /**
         * atArticleId is the row to insert at, or null when the post is added without one.
         */
        fun onArticleInserted(
            articleId: String,
            atArticleId: String?,
            insertMode: CreateSeriesActivity.InsertMode,
        )

        fun onArticlesChanged()
    }

    private var binding: CreateSeriesArticlesBinding? = null
    /**
     * Built lazily so the arguments Bundle is read only on first use.
     */
    private val modeDelegate = lazy { loadMode() }
    private val mode by modeDelegate
    /**
     * Lazy because it reads the lateinit appStoreInteractor and createSeriesOptionsDialog, which
     * must be set before the helper is first touched.
     */
    private val helperDelegate = lazy { createHelper() }
    private val helper by helperDelegate
    /**
     * Registered at construction, since an activity result launcher has to be registered before
     * the fragment reaches the created state.
     */
    private val selectPostLauncher = registerForActivityResult(CalbeDexPostActivity.Contract()) { onPostSelected(it) }
    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var data: Function0<CreateSeriesFlowViewModel.Data>
    lateinit var appStoreInteractor: AppStoreInteractor
    lateinit var bditAlertDialog: AlertFactory
    lateinit var createSeriesOptionsDialog: ArticleMenuProvider2

    override fun getScreenName() = "series_create:episode"

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private fun getBinding() = binding!!

    private fun getSeriesViewModel() = viewModel as? SeriesArticlesViewModel

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes, and its
     * inputs are assigned again on each call.
     */
    protected override fun createViewModel(): PagedViewModel {
        val viewModel: SeriesArticlesViewModel by viewModels()
        return viewModel.apply {
            getData = this@CreateSeriesArticlesFragment.data
            activity = this@CreateSeriesArticlesFragment.mode
            listUpdateHelper = this@CreateSeriesArticlesFragment
        }
    }

    /**
     * The casts with !! rely on createViewModel having produced a SeriesArticlesViewModel.
     */
    protected override fun createAdapter(): DraggableAdapter {
        return ArticleAdapter(
            adapterHelper = getSeriesViewModel()!!,
            touchHandler = getSeriesViewModel()!!,
            // The rows' listener, and the empty list's (its action skips the step, as the helper has it).
            viewListener = object : BookmarkArticleView.ArticleViewListener, EmptyUITemplateView.ActionListener {
                override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) = helper.onDaoArticleReported(daoId, articleId, seriesId)
                override fun onOptionClicked(articleId: String, viewTag: String) = helper.showShareOptions(articleId, viewTag)
                override fun onAction() = helper.onSkip()
            },
        )
    }

    protected override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException when the host does not implement Listener, so later
        // casts to Listener can rely on it.
        Preconditions.checkArgument(context is Listener, "context must implement Listener")

        ((activity as? CreateSeriesFlowViewModel.FlowDataProvider)?.data)?.let {
            data = it
        }
    }

    private fun loadMode(): CreateSeriesActivity.Mode {
        // Holds the ordinal written by newInstance, with a default of 0, the first Mode; an
        // ordinal outside the entries throws.
        val index = arguments?.getInt("CREATE_SERIES_MODE", 0) ?: 0
        return CreateSeriesActivity.Mode.entries[index]
    }

    private fun createHelper() = CreateSeriesNavigator(
        appStoreInteractor = appStoreInteractor,
        getActivity = { getBditActivity() },
        getFragment = { getSafeFragment() },
        createSeriesOptionsDialog = createSeriesOptionsDialog,
    )

    /**
     * Returns null once the activity is gone or destroyed, so the navigator never acts on a dead
     * activity.
     */
    private fun getBditActivity(): BditActivityBase? {
        val activity = activity
        return if (activity != null && !LifecycleChecks.isActivityDestroyed(activity)) {
            this.activity as BditActivityBase
        } else {
            null
        }
    }

    /**
     * Returns null after the fragment detaches.
     */
    private fun getSafeFragment(): CreateSeriesArticlesFragment? {
        return if (!LifecycleChecks.isFragmentDetached(this)) {
            this
        } else {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateSeriesArticlesBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        getSeriesViewModel()?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Tells the view model the data changed before the base class writes the state.
        getSeriesViewModel()?.onDataChanged()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click is debounced and tracked; its title supplier always returns null.
        ClickTracker.setDebouncedClickListener(getBinding().btnAddPost, { getNullTitle() }, { onAddPostClicked(it) })
    }

    private fun getNullTitle(): String? {
        return null
    }

    private fun onAddPostClicked(view: View) {
        openSelectPost(null)
    }

    private fun scrollToLastItem() {
        getBinding().recyclerView.smoothScrollToPosition(adapter.itemCount)
    }

    override fun insertAbove(articleId: String) {
        openSelectPost(articleId)
    }

    /**
     * A null articleId means no anchor row; the mode sent is always the ordinal of INSERT_ABOVE.
     */
    private fun openSelectPost(articleId: String?) {
        val viewModel = getSeriesViewModel()
        // An article limit error stops the selection from opening
        val limitError = viewModel?.checkArticleLimit()
        if (limitError != null) {
            showError(limitError)
            return
        }
        activity?.let {
            // The list of article ids currently in the series goes to the picker as
            // selectedArticleIdList.
            val articles = data().articlesList.toTypedArray()
            val insertMode = CreateSeriesActivity.InsertMode.INSERT_ABOVE.ordinal

            val intent = CalbeDexPostActivity.createIntent(
                context = it,
                pageId = data().pageId,
                itemId = articleId,
                mode = insertMode,
                selectedArticleIdList = articles,
            )
            selectPostLauncher.launch(intent)
        }
    }

    /**
     * True only when the view model exists and holds at least one article.
     */
    override fun hasArticles(): Boolean {
        val viewModel = getSeriesViewModel()
        return viewModel != null && viewModel.getData().articlesList.size > 0
    }

    private fun onPostSelected(result: CalbeDexPostActivity.Result) {
        when (result) {
            is CalbeDexPostActivity.Result.Success -> {
                val activity = activity ?: return
                // Converts the returned ordinal back into an InsertMode; an ordinal outside the
                // entries throws.
                val insertMode = CreateSeriesActivity.InsertMode.entries[result.mode]
                (activity as? Listener)?.onArticleInserted(
                    result.articleId,
                    result.itemId,
                    insertMode,
                )
                // Only a result without an article to insert at (appended at the end) gets the
                // banner that offers to scroll to the end.
                if (result.itemId == null) {
                    bditAlertDialog.snackBar(
                        context = activity,
                        parentView = getBinding().vCoordinatorLayout,
                        message = getString(R.string.banner__episode_added),
                        action = AlertFactory.SnackBarAction(
                            actionText = AlertFactory.ActionButton(
                                text = activity.getString(R.string.banner__button_scroll),
                                stat = null,
                            ),
                            actionClickedTag = "snackbar_series_articles",
                            callbackOnActionClicked = { scrollToBottomAction() },
                        ),
                    )
                }
            }
            // Nothing is done when the picker is cancelled.
            CalbeDexPostActivity.Result.Cancel -> {}
        }
    }

    private fun scrollToBottomAction() {
        scrollToLastItem()
    }

    /**
     * Create mode gets the add title and every other mode gets the edit title; each returns null
     * once the fragment is detached from its context.
     */
    override fun getTitleText() = when (mode) {
        CreateSeriesActivity.Mode.Create -> getAttachedContext()?.getString(R.string.series__add_episodes_title)
        else -> getAttachedContext()?.getString(R.string.series__edit_episodes_title)
    }

    override fun getSaveText() = getAttachedContext()?.getString(R.string.all__save)

    /**
     * Removes the article in the view model and then notifies the host; the cast relies on the
     * Listener check in onAttach.
     */
    override fun delete(articleId: String) {
        getSeriesViewModel()?.removeArticle(articleId)

        (getAttachedContext() as Listener).onArticlesChanged()
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results of the share menu bottom sheet carry the article id in their extras
        if (requestCode == 4 && data != null) {
            val articleId = data.extras?.getString("SHARE_MENU__BOTTOM_SHEET_ARTICLE_ID")
            if (articleId != null) {
                // The resultCode serves as the chosen menu action, and this fragment receives it
                // through ArticleActions, for example delete or insertAbove.
                createSeriesOptionsDialog.performAction(
                    resultCode,
                    ArticleMenuProvider2.ArticleMenuData(ArticleMenuProvider2.ArticleMenuData.ArticleRef(id = articleId)),
                    this,
                )
            }
        }
    }

    companion object {
        /**
         * Saves the mode as its ordinal under CREATE_SERIES_MODE, which loadMode reads back.
         */
        fun newInstance(mode: CreateSeriesActivity.Mode): CreateSeriesArticlesFragment {
            return CreateSeriesArticlesFragment().apply {
                arguments = Bundle().apply { putInt("CREATE_SERIES_MODE", mode.ordinal) }
            }
        }
    }
}
