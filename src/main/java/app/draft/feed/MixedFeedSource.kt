/*
 * Loads one page of a mixed drafts feed holding series and articles, and turns it into sections of
 * rows. createSource requests up to ten articles and two series from ArticleDataManager with the
 * stored cursor, on the IO scheduler, and maps the result on the main thread. mapResponse builds a
 * series section with a title and an optional see-all row, then an articles group, adding the
 * posts header on the page fetched without a cursor or, when there are no articles, only if no
 * such header is in getItems() yet. The cursor moves on at the end of mapResponse, after those
 * header checks have read it.
 */
package app.draft.feed

import app.analytics.EventTracker
import app.article.preview.toPreviewAuthor
import app.article.preview.toPreviewIsFeatured
import app.article.preview.toPreviewIsHidden
import app.article.preview.toPreviewItem
import app.base.PagingViewModel
import context.ContextProvider
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.location.view.LocationTitleView
import app.location.view.SeeAllView
import app.paging.RangeResult
import app.post.PostType
import app.preview.article.ArticlePreviewItemView2
import app.preview.article.NorteViaItemView
import app.series.mapper.getBookmarked
import app.series.mapper.getPinned
import app.series.mapper.getSubscribed
import app.series.mapper.toPreviewArgs
import app.stat2.SinkManager
import app.feed12.SeriesTeaserFragment
import app.view.adapter.HomeSectionAdapter
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MixedFeedSource(
    private val articleManager: ArticleDataManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
): BasePagePresenter(
    sinkManager = sinkManager,
    externalAnalyticsUtil = externalAnalyticsUtil
) {
    private val pageSize = 10
    /**
     * Series requested per page, passed as seriesLimit.
     */
    private val pageLimit = 2
    private var currentPage = 0

    override fun getPageSize(): Int = currentPage

    protected fun getItemsPerType(): Int = pageSize

    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return articleManager.fetchPageFeed(
            pageId = pageId,
            cursor = resolvedPageId,
            articleLimit = getItemsPerType(),
            seriesLimit = pageLimit
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapResponse(it) }
    }
 
    private fun mapResponse(response: RangeResult<*>): PagingViewModel.LoadNextResult {
        // The draft data is the first element of the result; an empty result throws
        // NoSuchElementException and an element of another type throws ClassCastException.
        val draft = response.result.first() as ArticleDataManager.DraftResponseData
        val items = ArrayList<SyteVanItemContent>()
        //Series
        val seriesItems = draft.seriesList.filterIsInstance<SeriesTeaserFragment>().map { data ->
            val previewArgs = data.toPreviewArgs("::NoStatTarget::")
            ComposerItem(
                id = previewArgs.seriesId,
                type = HomeSectionAdapter.ViewType.SERIES_TEASER,
                data = NorteViaItemView.Data(
                    canEdit = data.getSubscribed() == true,
                    canDelete = data.getBookmarked() == true,
                    canFeedback = data.getPinned() == true,
                    norteViaViewData = previewArgs,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
        // The series section is added on every page that returns series, laid out as title,
        // teasers and, when hasMoreSeries is set, a see-all row; e.g. two series with more to come
        // give four rows in one group.
        if (seriesItems.isNotEmpty()) {
            val seriesGroup = mutableListOf<SyteVanItemContent>()
            val titleText = contextProvider.context.getString( R.string.draft__all_series)
            val title = ComposerItem(
                id = titleText,
                type = HomeSectionAdapter.ViewType.HEADER,
                data = LocationTitleView.Data(
                    title = titleText,
                    statTarget = "::NoStatTarget::"
                )
            )
            seriesGroup.add(title)
            seriesGroup.addAll(seriesItems)
            if(draft.hasMoreSeries) {
                seriesGroup.add(ComposerItem(
                    id = "SERIES",
                    type = HomeSectionAdapter.ViewType.SEE_ALL,
                    data = SeeAllView.Data(
                        postType = PostType.SERIES,
                        statTarget = "::NoStatTarget::"
                    )
                ))
            }
            items.add(
                MenuSection(
                    id = "SERIES_GROUP_ID",
                    items = seriesGroup
                )
            )
        }
        //Articles
        val previewItems = draft.articleList.filterIsInstance<ArticleDataManager.DraftArticleData>().map {
            // Articles are mapped as in the single-type feed: the menu shows when the draft is
            // featured or hidden, and those two flags drive canEdit and canDelete.
            val previewData = it.previewData
            val showOption = (toPreviewIsFeatured(previewData)) == true
                    || (toPreviewIsHidden(previewData) == true)
            val preview = previewData.toPreviewItem(
                "::NoStatTarget::",
                null,
                viewUIData = ArticlePreviewView.ViewUIData(
                    showOption = showOption
                )
            )
            ComposerItem(
                id = preview.articleId,
                type = HomeSectionAdapter.ViewType.ARTICLE_TEASER,
                data = ArticlePreviewItemView2.Data(
                    canEdit = toPreviewIsFeatured(previewData) == true,
                    canDelete = toPreviewIsHidden(previewData) == true,
                    creatorType = previewData.toPreviewAuthor().authorType,
                    articlePreviewData = preview,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
        if (previewItems.isNotEmpty()) {
            // resolvedPageId is still the cursor this page was requested with, since it is
            // replaced only after these checks, so the header goes only on the page fetched
            // without a cursor.
            if(resolvedPageId == null) {
                val headerText = contextProvider.context.getString(R.string.draft__all_posts)
                val title = ComposerItem(
                    id = headerText,
                    type = HomeSectionAdapter.ViewType.SECTION_HEADER,
                    data = SectionHeaderView.Data(
                        title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = headerText
                        ),
                        statTarget = "::NoStatTarget::"
                    )
                )
                items.add(
                    title
                )
            }
            items.add(
                HiddenGroup(
                    id = "ARTICLES_GROUP_ID",
                    items = previewItems
                )
            )
        } else {
            // With no articles, the header and placeholder are added only if no loaded row is a
            // section header with this title, so repeated empty pages do not stack headers.
            val headerText = contextProvider.context.getString(R.string.draft__all_posts)
            val isHeader = getItems().any {
                it.matchesTitle(headerText)
            }
            if(isHeader.not()) {
                val title = ComposerItem(
                    id = headerText,
                    type = HomeSectionAdapter.ViewType.SECTION_HEADER,
                    data = SectionHeaderView.Data(
                        title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = headerText
                        ),
                        statTarget = "::NoStatTarget::"
                    )
                )
                items.add(
                    title
                )
                // getPlaceholderItem must return a row here; a null result throws
                // NullPointerException through the !! operator.
                items.add(
                    getPlaceholderItem()!!
                )
            }
        }

        // Storing lastId after building the rows keeps the null check above tied to the first
        // page; moving it earlier would drop the header from that page.
        resolvedPageId = response.lastId
        // Example: a first page with two series, more series pending and three articles gives the
        // series group, the posts header and the articles group, in that order.
        return PagingViewModel.LoadNextResult(
            data = arrayOf(*items.toTypedArray()),
            hasMore = response.hasMore
        )
    }

    /** Whether the row is the section header with this title (the drafts' posts header). */
    private fun SyteVanItemContent.matchesTitle(text: String): Boolean =
        ((this as? ComposerItem)?.data as? SectionHeaderView.Data)?.title
            .let { it is SectionHeaderView.Data.Title.NotSupportLocalizationTitle && it.text == text }
}
