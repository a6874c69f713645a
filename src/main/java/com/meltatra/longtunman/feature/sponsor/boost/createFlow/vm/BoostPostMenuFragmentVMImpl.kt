/*
 * Lists the published posts of one page as selectable teasers, loaded page by page with a server
 * cursor, and reports the post the user picks. Changing the page through onPageSelected, or
 * assigning scheduleDate, runs reload. reload clears the cursor, strips old teasers and the empty
 * row, republishes the list and asks for the first page. Each loadPage call then fetches with the
 * current pageId, cursor and formatted date, and stores the returned cursor for the next call.
 * pageId is lateinit, so it must be set before scheduleDate is assigned or onPageSelected compares
 * it, and selecting a teaser emits a SelectPostEvent tagged with the current pageId.
 */
package com.meltatra.longtunman.feature.sponsor.boost.createFlow.vm

import adapter.ItemAdapter.ViewType
import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import boostevent.SelectPostEvent
import boostmenu.BoostPostMenuFragmentVM
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyStateView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import date.DateConverter
import graphql.PostStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import pm.ListGroupModel
import pm.ListItemModel
import listmodel.ListModel
import mapper.ArticlePreviewMapper
import context.ContextProvider
import app.stat2.SinkManager
import teaser.ArticleTeaserView
import app.base.BaseListViewModel

class BoostPostMenuFragmentVMImpl(
    private val seriesManager: BditSeriesManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), BoostPostMenuFragmentVM {

    /**
     * Sent as the size of every getPosts request.
     */
    override val pageSize = 20
    override val pageOffset = 0
    override val spacing = R.dimen.default_spacing_0
    override val emptyState = ListItemModel("EMPTY", ViewType.EMPTY, EmptyStateView.ViewData(contextProvider.getContext().getString(R.string.series__select_post_empty)))

    override val loadingState = ListItemModel("LOADING", ViewType.LOADING, BaseLoadingView.ViewData())
    override val selectPostEvent = MutableLiveData<SelectPostEvent>()

    override fun onArticleClicked(articleId: String, viewTag: String) {}
    override fun onArticleSelected(articleId: String, source: String?) {
        selectPostEvent.setValue(SelectPostEvent(articleId = articleId, pageId = pageId))
    }

    /**
     * Written only by reload(authorId) and read by onPageSelected, loadPage and onArticleSelected,
     * so reading it before the first assignment throws.
     */
    lateinit var pageId: String
    /**
     * A null cursor requests the first page; resetPaging sets it back to null and each response
     * overwrites it with the next cursor from the server.
     */
    var nextCursor: String? = null
    var scheduleDate: Calendar? = null
        set(value) {
            field = value
            reload()
        }

    override fun onPageSelected(authorId: String) {
        // Reselecting the current page does nothing, while a different id becomes pageId and
        // triggers a reload.
        if (pageId != authorId) {
            reload(authorId)
        }
    }

    override fun onEmptyActionClicked() {}

    private fun reload(pageId: String? = null) {
        // A null argument keeps the current pageId, as in the reload started by the scheduleDate
        // setter.
        pageId?.run { this@BoostPostMenuFragmentVMImpl.pageId = this }

        cancelPendingLoad()
        resetPaging()
        setRefreshing(true)
        setEndReached(false)

        // Drop earlier teasers and the empty row before loading from the first page again.
        items.removeAll { it.isOfType(ViewType.EMPTY) || it.isOfType(ViewType.ARTICLE_TEASER) }
        listUpdates.setValue(BaseListViewModel.ListUpdate(items, null, isAllLoaded))

        loadNextPage()
    }

    override fun loadPage(): Single<BaseListViewModel.PageResult> {
        val calendar = scheduleDate
        // Without a schedule date the request carries a null timestamp.
        val calendarTimeStamp = if (calendar is Calendar) {
            DateConverter.getInstance().format(calendar)
        } else null

        return seriesManager
            .getPosts(
                pageId = pageId,
                status = PostStatus.published,
                cursor = nextCursor,
                calendarTimeStamp = calendarTimeStamp,
                size = pageSize
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                nextCursor = response.nextCursor

                val groups = mutableListOf<ListModel>()

                if (response.posts.isNotEmpty()) {
                    groups.add(
                        ListGroupModel(
                            "GROUP_ID_ARTICLE_LIST",
                            response.posts
                                .map { item ->
                                    ArticlePreviewMapper.toPreviewData(
                                        item.article,
                                        "::NoStatTarget::",
                                        null,
                                        ArticlePreviewView.Options(showMenu = false)
                                    )
                                        .let { viewData ->
                                            ListItemModel(
                                                viewData.id,
                                                ViewType.ARTICLE_TEASER,
                                                ArticleTeaserView.ViewData(
                                                    item.isSelected,
                                                    viewData,
                                                    viewData.statTarget
                                                )
                                            )
                                        }
                                }
                        )
                    )
                }

                // The empty row is shown only when no teaser is listed at all.
                if (items.any { it.isOfType(ViewType.ARTICLE_TEASER) }.not() && groups.isEmpty()) {
                    // For example, if the first page after a reload returns zero posts, items hold
                    // no teaser and groups is empty, so one EMPTY row is added. A later page with
                    // zero posts while teasers are already listed adds nothing.
                    groups.add(
                        ListItemModel(
                            "EMPTY",
                            ViewType.EMPTY,
                            EmptyStateView.ViewData(
                                contextProvider.getContext()
                                    .getString(R.string.series__select_post_empty)
                            )
                        )
                    )
                }

                // response.hasNext is passed through unchanged together with the new groups.
                BaseListViewModel.PageResult(
                    groups.toTypedArray(),
                    response.hasNext
                )
            }
    }

    override fun resetPaging() {
        nextCursor = null
    }
}
