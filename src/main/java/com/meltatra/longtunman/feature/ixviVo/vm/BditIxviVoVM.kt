/*
 * Builds the rows of a paged "recently engaged" feed and handles its taps. loadFirstPage fetches
 * one page from the manager. It turns the category ranking into a grouped section and, only when
 * no cursor is held, adds a header and an optional empty-state row. It then adds a section of
 * article previews. nextCursor is the shared paging state: each response sets it and resetCursor
 * clears it. A see-more tap goes through onLoadMore and loadMore. showSeeMoreLoading swaps the
 * see-more row for a loading row, then replaceSectionRows swaps that loading row for the fetched
 * rows, or for a new see-more row on error.
 */
package com.meltatra.longtunman.feature.ixviVo.vm

import app.analytics.ExternalAnalyticsUtil
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import articlepreview.ArticlePreviewPresenter
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import context.ContextProvider
import engaged.RecentlyEngagedViewModel
import engagedadapter.IxviVoAdapter.ViewType
import engagedevent.OpenArticleEvent
import app.ixvivo.IxviVoListener
import engagedview.CategoryEmptyView
import engagedview.CategoryRankView
import engagedview.HeaderCategoryView
import engagedview.PostEmptyView
import engagedview.IxviVoHeaderView
import engagedview.SeeAllCategoryView
import errors.toDisplayError
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListGroupModel
import pm.ListItemModel
import feedlist.ListSectionModel
import feedspacing.SectionSpacing
import app.schema.ArticleStatus
import app.stat2.SinkManager
import vm.IxviVoVM

/**
 * Publishes article clicks as OpenArticleEvent. contextProvider supplies the localized empty-state
 * strings, and ixviVoManager supplies both the feed pages and the category rank pages.
 */
class BditIxviVoVM(
    private val contextProvider: ContextProvider,
    private val ixviVoManager: RecentlyEngagedViewModel,

    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : IxviVoVM(sinkManager, externalAnalyticsUtil), IxviVoListener {
    //region Variable
    private val liveData: MutableLiveData<OpenArticleEvent> = MutableLiveData()
    /**
     * Passed as the page size on every getIxviVo call.
     */
    private val pageSize: Int = 10
    private val firstPage: Int = 1
    /**
     * A single shared instance is returned by every getLoadingRow call, so its id stays "LOADING"
     * each time.
     */
    private val loadingRow = ListItemModel("LOADING", ViewType.LOADING, BaseLoadingView.LoadingData())
    /**
     * Null means the next load is treated as the first page, which adds the engaged header rows.
     * loadFirstPage overwrites it from each response.
     */
    private var nextCursor: String? = null
    //endregion


    //region Function
    fun getResultLiveData(): MutableLiveData<OpenArticleEvent> {
        return liveData
    }

    /**
     * Views are ignored; only clicks produce an event.
     */
    override fun onArticleViewed(articleId: String, viewTag: String) {}

    /**
     * Only the id reaches the event; state is dropped. setValue must run on the main thread, which
     * holds for calls coming from the view.
     */
    override fun onArticleClick(articleId: String, state: String?) {
        getResultLiveData().setValue(
            OpenArticleEvent(
                articleId = articleId
            )
        )
    }

    override fun getInitialPage(): Int {
        return firstPage
    }

    protected fun getPageSize(): Int {
        return pageSize
    }


    override fun getLoadingRow(): ListItemModel {
        return loadingRow
    }

    /**
     * After this, the next loadFirstPage fetches from the start and adds the header and
     * empty-state rows again.
     */
    override fun resetCursor() {
        nextCursor = null
    }

    /**
     * The id the listener passes here is used as the category id for the rank request.
     */
    override fun onLoadMore(beforeId: String) {
        loadMore(beforeId)
    }

    //endregion


    //region Private Function
    override fun loadFirstPage(): Single<IxviVoVM.PageResult> {
        // Despite its name, this loads whatever page nextCursor points at. Because of observeOn,
        // the map below runs on the main thread.
        return ixviVoManager
            .getIxviVo(nextCursor, getPageSize(), 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val result: ArrayList<FeedItemData> = ArrayList()

                // The category section is added on any page whose response carries a ranking, not
                // only the first. Its header row always comes first.
                response.categoryRank?.also { articleRankCategoryPage ->
                    val topCategory: MutableList<EmptyState> = mutableListOf(
                        ListItemModel(
                            "HEADER_CATEGORY",
                            ViewType.HEADER_CATEGORY,
                            HeaderCategoryView.Data()
                        )
                    )

                    // An empty ranking gets one localized empty row in place of category rows, and
                    // so no see-more row.
                    if (articleRankCategoryPage.categories.isEmpty()) {
                        val emptyText =
                            contextProvider.getContext().getString(R.string.recently_engaged__top_category_empty)
                        topCategory.add(
                            ListItemModel(
                                "Row:rowIdCategoryRankEmpty",
                                ViewType.HEADER_CATEGORY_EMPTY,
                                CategoryEmptyView.Data(emptyText)
                            )
                        )
                    } else {
                        // Adds one row per category, plus the see-more row if the page has a
                        // seeMoreId.
                        topCategory.addAll(toRows(articleRankCategoryPage))
                    }

                    result.add(
                        ListGroupModel(
                            id = "Section:sectionIdCategoryRank",
                            items = topCategory,
                            groupViewConfig = SectionSpacing.create()
                        )
                    )
                }

                // The run block executes only when nextCursor is null. A non-null cursor makes the
                // also chain non-null, so the elvis skips it.
                nextCursor?.also {}?: run {
                    result.add(
                        ListItemModel(
                            "RECENTLY_ENGAGED",
                            ViewType.RECENTLY_ENGAGED,
                            IxviVoHeaderView.Data()
                        )
                    )

                    // The empty row is added in addition to the article section built below, which
                    // will then have no items.
                    if (response.engagedPage.items.isEmpty()) {
                        val emptyText =
                            contextProvider.getContext().getString(R.string.recently_engaged__post_empty)
                        result.add(
                            ListItemModel(
                                "Row:rowIdArticleEngagedEmpty",
                                ViewType.EMPTY,
                                PostEmptyView.Data(emptyText)
                            )
                        )
                    }
                }

                // Collects the article preview rows. mapNotNull drops any engaged item whose post
                // has no article fragment.
                val result2: MutableList<EmptyState> = ArrayList()
                result2.addAll(response.engagedPage.items.mapNotNull { article ->
                    article.post?.onArticle?.articleFragment?.let {
                        ListItemModel(
                            it.id,
                            ViewType.ARTICLE_PREVIEW,
                            ArticlePreviewView.ItemData(
                                it.id,
                                ArticlePreviewPresenter.getPostType(it),
                                ArticlePreviewPresenter.getCover(it).title,
                                ArticlePreviewPresenter.getLabel(it),
                                it.badge != null,
                                it.page?.pageFragment,
                                it.status,
                                ArticlePreviewPresenter.getAuthorName(it),
                                ArticlePreviewPresenter.getAuthorPhoto(it),
                                ArticlePreviewPresenter.getCreatedTime(it),
                                ArticlePreviewPresenter.getPublishedTime(it),
                                ArticlePreviewPresenter.getStatsId(it),
                                ArticlePreviewPresenter.getCover(it).description,
                                ArticlePreviewPresenter.getCover(it).photo,
                                ArticlePreviewPresenter.getSensitiveCover(it) != null,
                                ArticlePreviewView.DisplayConfig(
                                    it.status == ArticleStatus.published,
                                    true,
                                    false,
                                    showBookmark = false,
                                    showMoreMenu = true
                                ),
                                it.chapterInfo?.lastChapter?.node?.chapterFragment?.id,
                                it.chapterInfo
                                    ?.lastChapter?.node?.chapterFragment?.updatedTime
                                    ?.let {
                                        // Converts seconds to milliseconds through an Int, for
                                        // example 90 gives 90000L. A missing chain or time falls
                                        // back to 0L.
                                        it.toInt() * 1000L
                                    } ?: 0L,
                                it.chapterInfo
                                    ?.lastChapter?.node?.chapterFragment?.publishedTime
                                    ?.let {
                                        it.toInt() * 1000L
                                    } ?: 0L,
                                null,
                                it.endorse?.isEndorsed ?: false,
                                "::NoStatTarget::"
                            )
                        )
                    }
                })

                result.add(
                    ListSectionModel(
                        "Section:sectionIdArticleEngaged",
                        result2,
                        SectionSpacing.create()
                    )
                )

                // Updated only after the rows are built, so the null check above sees the cursor
                // this page was requested with.
                this@BditIxviVoVM.nextCursor = response.engagedPage.nextCursor
                // hasNext comes straight from the response and tells the caller whether more pages
                // exist.
                IxviVoVM.PageResult(
                    result.toTypedArray(),
                    response.engagedPage.hasNext
                )
            }
    }

    /**
     * Shared by the first page and by see-more responses. Each category becomes a CATEGORY row
     * keyed by its own id, with a photo parsed from its URL. The see-more row goes last, and only
     * when seeMoreId is non-null.
     */
    private fun toRows(articleRankCategoryPage: RecentlyEngagedViewModel.CategoryRankPage): MutableList<EmptyState> {

        return articleRankCategoryPage
            .categories
            .map { category ->
                ListItemModel(
                    category.id,
                    ViewType.CATEGORY,
                    CategoryRankView
                        .Data(
                            PhotoInfo(null, Uri.parse(category.categoryInfo.photoUrl), null, 0, 0),
                            category.categoryInfo.name,
                            category.score,
                            "::NoStatTarget::"
                        ))
            }
            .toMutableList<EmptyState>()
            .apply {
                articleRankCategoryPage.seeMoreId?.also { categoryId ->
                    add(
                        ListItemModel(
                            "Row:rowIdCategoryRankSeeMore",
                            ViewType.SEE_ALL,
                            SeeAllCategoryView.Data(categoryId)
                        )
                    )
                }
            }
    }

    /**
     * The request starts only when showSeeMoreLoading found and replaced the see-more row. A
     * repeated tap finds only the loading row, gets null, and sends nothing.
     */
    private fun loadMore(categoryId: String) {
        showSeeMoreLoading()?.also { _ ->
            ixviVoManager.getCategoryRank(categoryId, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        replaceSectionRows(list = toRows(response))
                    },
                    { e ->
                        showError(toDisplayError(e))

                        // On failure, the loading row is swapped back for a see-more row with the
                        // same id and category, so the user can tap again.
                        replaceSectionRows(
                            list = listOf(
                                ListItemModel(
                                    "Row:rowIdCategoryRankSeeMore",
                                    ViewType.SEE_ALL,
                                    SeeAllCategoryView.Data(categoryId)
                                )
                            )
                        )
                    })
                .also {
                    getDisposables()
                        .a(it)
                }
        }
    }

    /**
     * Replaces the see-more row inside the category section with a loading row. It works on a
     * copied row list and stores a new ListGroupModel rather than editing the old one. It returns
     * the section's index, or null if the section, the see-more row or the section's position
     * cannot be found.
     */
    private fun showSeeMoreLoading(): Int? {
        return getFeedItems()
            .firstOrNull { it.id == "Section:sectionIdCategoryRank" }
            ?.let { it as? ListGroupModel }
            ?.let { sectionCategoryRank ->
                sectionCategoryRank.items
                    .indexOfFirst { it.id == "Row:rowIdCategoryRankSeeMore" }
                    .takeIf { it >= 0 }
                    ?.let { rowIndex ->
                        val rows = sectionCategoryRank.items.toMutableList()

                        rows[rowIndex] =
                            ListItemModel(
                                "Row:rowIdCategoryRankLoading",
                                ViewType.LOADING,
                                BaseLoadingView.LoadingData()
                            )

                        // If the section cannot be found again, the feed stays unchanged and null
                        // is returned, which cancels the request in loadMore.
                        val sectionIndex: Int = getFeedItems().indexOf(sectionCategoryRank)
                        if (sectionIndex >= 0) {
                            getFeedItems()[sectionIndex] =
                                ListGroupModel(
                                    id = "Section:sectionIdCategoryRank",
                                    items = rows,
                                    groupViewConfig = SectionSpacing.create()
                                )

                            // Called only after the list slot has been replaced, so the view sees
                            // the loading row.
                            updateFeed()
                        }

                        sectionIndex.takeIf { it >= 0 }
                    }
            }
    }

    /**
     * Removes the loading row and appends the given rows at the end of the section. For example,
     * [header, A, B, loading] plus [C, see-more] gives [header, A, B, C, see-more]. If no loading
     * row is present, nothing changes.
     */
    private fun replaceSectionRows(list: List<EmptyState>) {
        getFeedItems()
            .firstOrNull { it.id == "Section:sectionIdCategoryRank" }
            ?.let { it as? ListGroupModel }
            ?.let { sectionCategoryRank ->
                sectionCategoryRank.items
                    .indexOfFirst { it.id == "Row:rowIdCategoryRankLoading" }
                    .takeIf { it >= 0 }
                    ?.let { rowIndex ->
                        val rows = sectionCategoryRank.items.toMutableList()
                        // The loading row took the see-more slot, and toRows always places that
                        // slot last, so appending after the removal keeps the new rows in order.
                        rows.removeAt(rowIndex)
                        rows.addAll(list)

                        val sectionIndex: Int = getFeedItems().indexOf(sectionCategoryRank)
                        if (sectionIndex >= 0) {
                            getFeedItems()[sectionIndex] =
                                ListGroupModel(
                                    id = "Section:sectionIdCategoryRank",
                                    items = rows,
                                    groupViewConfig = SectionSpacing.create()
                                )

                            // Called only when the rebuilt section was stored back into the feed.
                            updateFeed()
                        }
                    }
            }
    }
    //endregion

}
