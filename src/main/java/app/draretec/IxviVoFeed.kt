/*
 * Paging view model for an engagement feed that combines a category-ranking section with a list of
 * recently engaged article previews. Each page is fetched from GraphService through createSource
 * and turned into list rows by buildIxviVoPage on the main thread, and the cursor it returns is
 * kept in pageCursor for the next request; onReset clears that cursor so the following load is
 * treated as a first page again. The category section pages on its own: tapping its see-more row
 * reaches onSelected, which swaps that row for a loading row and fetches the next five categories.
 * The loading row is then replaced by the results or, on failure, by a new see-more row. Article
 * taps are forwarded as OpenArticleViewState values on openArticleEvents.
 */
package app.draretec

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.article.preview.ArticleMappers
import app.base.PagingViewModel
import app.bookmark.preview.ArticlePreviewCallback
import context.ContextProvider
import app.engagement.data.GraphService
import app.engagement.ui.IxviVoView as CategoryEngagementView
import app.engagement.ui.CardView2 as CategoryHeaderView
import app.engagement.ui.EmptyEngagementView
import app.engagement.ui.EngagementLabelView
import app.engagement.ui.EngagementStatView
import app.engagement.ui.SeeMoreView
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.list.CategoryListAdapter
import app.schema.ArticleStatus
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.stat2.SinkManager
import app.ui.grouped.GroupViewConfig2
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class IxviVoFeed(
    private val contextProvider: ContextProvider,
    private val ixviVoManager: GraphService,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil), ArticlePreviewCallback {

    /**
     * Ids used to find the category section and its see-more, loading and empty rows inside items;
     * lookups take the first match, so each id is expected once.
     */
    companion object {
        private const val CATEGORY_RANK_SECTION_ID = "Section:sectionIdCategoryRank"
        private const val CATEGORY_RANK_SEE_MORE_ROW_ID = "Row:rowIdCategoryRankSeeMore"
        private const val CATEGORY_RANK_LOADING_ROW_ID = "Row:rowIdCategoryRankLoading"
        private const val CATEGORY_RANK_EMPTY_ROW_ID = "Row:rowIdCategoryRankEmpty"
        private const val ARTICLE_ENGAGED_SECTION_ID = "Section:sectionIdArticleEngaged"
        private const val ARTICLE_ENGAGED_EMPTY_ROW_ID = "Row:rowIdArticleEngagedEmpty"
        private const val STAT_TARGET_NONE = "::NoStatTarget::"
    }

    /**
     * Stream of article-open requests, handed out still mutable through getOpenArticleEvents.
     */
    private val openArticleEvents = MutableLiveData<OpenArticleViewState>()
    @JvmField
    protected val pageSize: Int = 10
    private val startPage: Int = 1
    /**
     * Cursor from the last page; null means the next built page is a first page, which adds the
     * recently-engaged header and possibly its empty row.
     */
    private var pageCursor: String? = null
    /**
     * Single shared loading row, returned as the base request.
     */
    private val loadingRow = ComposerItem(
        "LOADING",
        CategoryListAdapter.ItemType.LOADING,
        BaseLoadingView.LoadingData()
    )

    override fun getPageSize(): Int = startPage
    override fun onReset() {
        pageCursor = null
    }

    override fun getBaseRequest() = loadingRow

    fun getOpenArticleEvents(): MutableLiveData<OpenArticleViewState> = openArticleEvents

    /**
     * Requests one page after pageCursor with 10 articles and 5 categories, on the io scheduler;
     * the mapping runs on the main thread, so buildIxviVoPage reads context strings and updates
     * pageCursor there.
     */
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return ixviVoManager.fetchIxviVo(
            after = pageCursor,
            size = pageSize,
            numberCategories = 5
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { fetchItemResult ->
                buildIxviVoPage(fetchItemResult)
            }
    }

    /**
     * Only articleId is used; daoId and seriesId are ignored, and each tap posts a new state whose
     * isHandle is false.
     */
    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) {
        getOpenArticleEvents().value = OpenArticleViewState(articleId = articleId)
    }

    override fun onOptionClicked(articleId: String, viewTag: String) {}

    /**
     * beforeId is the cursor stored in the see-more row's data, taken from the previous rank
     * result's nextCursor.
     */
    override fun onSelected(beforeId: String) {
        loadCategories(beforeId)
    }

    private fun loadCategories(beforeCategoryId: String) {
        // A null result means no see-more row was found, so nothing is fetched; because the row
        // has been turned into a loading row, a second tap while a request is pending also does
        // nothing.
        showCategoryLoading() ?: return

        // Both callbacks run on the main thread, where items is changed by replaceCategoryRows.
        compositeDisposable.add(
            ixviVoManager.fetchCategoryRank(
                after = beforeCategoryId,
                take = 5
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        this.onCategoriesLoaded(result)
                    }, { err ->
                        onCategoriesError(beforeCategoryId, err)
                    }
                )
        )
    }

    private fun onCategoriesLoaded(result: GraphService.CategoryRankResult) {
        replaceCategoryRows(buildCategoryRows(result))
    }

    /**
     * The new see-more row is added after the category rows already shown, because
     * replaceCategoryRows removes the loading row and appends at the end.
     */
    private fun onCategoriesError(beforeCategoryId: String, error: Throwable) {
        handleError(ErrorMapper.toErrorInfo(error))
        // Restore the see-more row so the user can retry from the same cursor.
        replaceCategoryRows(
            listOf(
                ComposerItem(
                    id = CATEGORY_RANK_SEE_MORE_ROW_ID,
                    type = CategoryListAdapter.ItemType.SEE_ALL,
                    data = SeeMoreView.Data(beforeId = beforeCategoryId)
                )
            )
        )
    }

    /**
     * Maps each ranked category to a CATEGORY row keyed by its own id, with the icon parsed from
     * iconUrl and zero photo dimensions.
     */
    private fun buildCategoryRows(result: GraphService.CategoryRankResult): MutableList<ComposerItem> {
        val contents = result.categories.map { descr ->
            ComposerItem(
                id = descr.id,
                type = CategoryListAdapter.ItemType.CATEGORY,
                data = CategoryEngagementView.Data(
                    categoryIcon = PhotoInfo(null, Uri.parse(descr.category.iconUrl), null, 0, 0),
                    categoryName = descr.category.name,
                    percent = descr.percent,
                    statTarget = STAT_TARGET_NONE
                )
            )
        }.toMutableList()

        // A see-more row is added only when more categories exist; for example, nextCursor "c5"
        // becomes beforeId "c5", and tapping it calls fetchCategoryRank(after = "c5", take = 5).
        val nextCursor: String? = result.nextCursor
        if (nextCursor != null) {
            contents.add(
                ComposerItem(
                    id = CATEGORY_RANK_SEE_MORE_ROW_ID,
                    type = CategoryListAdapter.ItemType.SEE_ALL,
                    data = SeeMoreView.Data(beforeId = nextCursor)
                )
            )
        }
        return contents
    }

    /**
     * Section order on a page: category section, then on a first page the recently-engaged header
     * and optional empty row, then the article group.
     */
    private fun buildIxviVoPage(response: GraphService.IxviVoResponse): PagingViewModel.LoadNextResult {
        val pageViews = mutableListOf<SyteVanItemContent>()
        // Built on any page whose response carries a category rank, not only on the first page.
        response.categoryRank?.let { categoryRank ->
            val categoryViews = mutableListOf<FeedItem>()
            categoryViews.add(
                ComposerItem(
                    id = "HEADER_CATEGORY",
                    type = CategoryListAdapter.ItemType.HEADER_CATEGORY,
                    data = CategoryHeaderView.Data()
                )
            )

            // An empty rank shows the header plus a text label instead of rows, and gets no
            // see-more row.
            if (categoryRank.categories.isEmpty()) {
                categoryViews.add(
                    ComposerItem(
                        id = CATEGORY_RANK_EMPTY_ROW_ID,
                        type = CategoryListAdapter.ItemType.HEADER_CATEGORY_EMPTY,
                        data = EngagementLabelView.Data(
                            contextProvider.context.getString(
                                R.string.recently_engaged__top_category_empty
                            )
                        )
                    )
                )
            } else {
                categoryViews.addAll(buildCategoryRows(categoryRank))
            }
            pageViews.add(
                MenuSection(
                    id = CATEGORY_RANK_SECTION_ID,
                    items = categoryViews,
                    groupViewConfig = GroupViewConfig2.createDefault()
                )
            )
        }

        // This reads pageCursor before it is replaced near the end of this method.
        if (pageCursor == null) {
            // First page, add the section header.
            pageViews.add(
                ComposerItem(
                    id = "RECENTLY_ENGAGED",
                    type = CategoryListAdapter.ItemType.RECENTLY_ENGAGED,
                    data = EmptyEngagementView.Data()
                )
            )

            // Only if there isn't any content
            if (response.page.items.isEmpty()) {
                pageViews.add(
                    ComposerItem(
                        id = ARTICLE_ENGAGED_EMPTY_ROW_ID,
                        type = CategoryListAdapter.ItemType.EMPTY,
                        data = EngagementStatView.Data(
                            contextProvider.context.getString(R.string.recently_engaged__post_empty)
                        )
                    )
                )
            }
        }

        // Items without an article preview fragment are dropped; audio positions come in seconds
        // and are stored in milliseconds, e.g. 12.5 becomes 12500, with 0 when no audio is
        // attached.
        val articleItems = response.page.items.mapNotNull { item ->
            item.onFeedItemArticle?.article?.articlePreviewFragment?.let { fragment ->
                ComposerItem(
                    id = fragment.id,
                    type = CategoryListAdapter.ItemType.ARTICLE_PREVIEW,
                    data = ArticlePreviewView.ArticleData(
                        articleId = fragment.id,
                        contentType = ArticleMappers.getContentType(fragment),
                        authorId = ArticleMappers.toPreviewAuthor(fragment).authorId,
                        sourceId = ArticleMappers.getSourceId(fragment),
                        isQuestion = fragment.question != null,
                        invest = fragment.invest?.articleInvestShortFragment,
                        articleStatus = fragment.status,
                        coverCaption = ArticleMappers.getCoverCaption(fragment),
                        coverPhoto = ArticleMappers.getCoverPhoto(fragment),
                        createdTime = ArticleMappers.getCreatedTime(fragment),
                        updatedTime = ArticleMappers.getPublishedTime(fragment),
                        firstCategoryName = ArticleMappers.getFirstCategoryName(fragment),
                        creatorName = ArticleMappers.toPreviewAuthor(fragment).authorName,
                        creatorAvatarPhoto = ArticleMappers.toPreviewAuthor(fragment).authorPhotoS,
                        articleUpdated = ArticleMappers.getUpdatedTime(fragment) != null,
                        viewUIData = ArticlePreviewView.ViewUIData(
                            showView = fragment.status == ArticleStatus.published,
                            showOption = false
                        ),
                        expectedAudioId = fragment.attachment?.onArticleAttachmentAudio?.audio?.audioFragment?.id,
                        lastTime = fragment.attachment?.onArticleAttachmentAudio?.audio?.audioFragment?.last_played_sec?.let {
                            (it * 1000).toLong()
                        } ?: 0L,
                        duration = fragment.attachment?.onArticleAttachmentAudio?.audio?.audioFragment?.duration?.let {
                            (it * 1000).toLong()
                        } ?: 0L,
                        null,
                        canAnalyze = fragment.auth?.can_analyze ?: false,
                        STAT_TARGET_NONE
                    )
                )
            }
        }
        // This group is added on every page, even when articleItems is empty.
        pageViews.add(
            HiddenGroup(
                id = ARTICLE_ENGAGED_SECTION_ID,
                items = articleItems.toMutableList(),
                groupViewConfig = GroupViewConfig2.createDefault()
            )
        )

        // Stored only after the page is built, so the first-page check above still sees the
        // previous cursor; hasMore is passed through unchanged.
        pageCursor = response.page.cursor
        return PagingViewModel.LoadNextResult(
            data = pageViews.toTypedArray(),
            hasMore = response.page.hasMore
        )
    }

    // Swaps the loading row of the category section for the given rows.
    private fun replaceCategoryRows(categoryRows: List<FeedItem>) {
        // Returns without change when the section or loading row is gone, for example after the
        // list was rebuilt while a request was pending.
        val section = items.firstOrNull { it.id == CATEGORY_RANK_SECTION_ID } as? MenuSection ?: return
        val loadingIx = section.items.indexOfFirst { it.id == CATEGORY_RANK_LOADING_ROW_ID }
        if (loadingIx < 0) return

        // Example: rows [header, A, B, loading] with new rows [C, see-more] become [header, A, B,
        // C, see-more].
        val updatedRows = section.items.toMutableList().apply {
            removeAt(loadingIx)
            addAll(categoryRows)
        }

        val sectionIx = items.indexOf(section)
        if (sectionIx < 0) return

        // The section is replaced by a new MenuSection with the updated rows, then posted.
        items[sectionIx] = MenuSection(
            id = CATEGORY_RANK_SECTION_ID,
            items = updatedRows,
            groupViewConfig = GroupViewConfig2.createDefault()
        )
        postValueInternal()
    }

    // Replaces the see-more row with a loading row; returns the section position, or null if nothing changed.
    private fun showCategoryLoading(): Int? {
        // Uses the same lookup as replaceCategoryRows, so both work on the first section with this
        // id.
        val section = items.firstOrNull { it.id == CATEGORY_RANK_SECTION_ID } as? MenuSection ?: return null

        val ix = section.items.indexOfFirst { it.id == CATEGORY_RANK_SEE_MORE_ROW_ID }
        if (ix < 0) return null

        val updatedRows = section.items.toMutableList().apply {
            // The loading row takes the see-more row's place, which replaceCategoryRows later
            // finds by its id.
            this[ix] = ComposerItem(
                id = CATEGORY_RANK_LOADING_ROW_ID,
                type = CategoryListAdapter.ItemType.LOADING,
                data = BaseLoadingView.LoadingData()
            )
        }

        val pos = items.indexOf(section)
        if (pos < 0) return null

        items[pos] = MenuSection(
            id = CATEGORY_RANK_SECTION_ID,
            items = updatedRows,
            groupViewConfig = GroupViewConfig2.createDefault()
        )
        postValueInternal()

        // Callers only check this for null.
        return pos
    }
}
