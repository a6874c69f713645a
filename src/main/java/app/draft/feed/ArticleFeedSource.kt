/*
 * Loads one page of drafts of a single article type and turns them into article teaser rows.
 * createSource asks ArticleDataManager for a page using pageId and the stored cursor
 * resolvedPageId, runs the call on the IO scheduler and maps the result on the main thread.
 * mapResponse saves the response's lastId as the next cursor and wraps the teasers in one group,
 * so the next createSource call continues where this page ended.
 */
package app.draft.feed

import app.analytics.EventTracker
import app.article.preview.toPreviewAuthor
import app.article.preview.toPreviewIsFeatured
import app.article.preview.toPreviewIsHidden
import app.article.preview.toPreviewItem
import app.base.PagingViewModel
import app.draft2.DraftFilterFragment
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.paging.RangeResult
import app.preview.article.ArticlePreviewItemView2
import app.schema.ArticleType
import app.stat2.SinkManager
import app.view.adapter.HomeSectionAdapter
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleFeedSource(
    private val articleManager: ArticleDataManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
): BasePagePresenter(
    sinkManager = sinkManager,
    externalAnalyticsUtil = externalAnalyticsUtil
) {
    private val pageSize = 10
    private var currentPage = 0

    override fun getPageSize(): Int = currentPage

    /**
     * Number of articles requested per page, passed as the fetch limit.
     */
    protected fun getItemsPerType(): Int = pageSize

    /**
     * Maps the chosen drafts filter onto the article type sent with the request; any option other
     * than articles, videos or podcasts throws.
     */
    private fun toFetchMode(draftMode: DraftFilterFragment.FilterOption): ArticleType = when(draftMode) {
        DraftFilterFragment.FilterOption.ARTICLES -> ArticleType.read
        DraftFilterFragment.FilterOption.VIDEOS -> ArticleType.video
        DraftFilterFragment.FilterOption.PODCASTS -> ArticleType.audio
        else -> throw Exception("Impossible case")
    }

    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return articleManager.fetchPageArticles(
            pageId = pageId,
            cursor = resolvedPageId,
            articleType = toFetchMode(draftMode),
            limit = getItemsPerType()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapResponse(it) }
    }

    private fun mapResponse(response: RangeResult<*>): PagingViewModel.LoadNextResult {
        // The cursor is stored before mapping, so it moves on even if the mapping below throws.
        resolvedPageId = response.lastId

        // Unchecked cast: a result that is not a list of DraftArticleData throws
        // ClassCastException once its elements are read in the map.
        val items = (response.result as List<ArticleDataManager.DraftArticleData>).map { data ->
            val previewData = data.previewData
            // The options menu shows when the draft is featured or hidden; e.g. featured true and
            // hidden null give showOption true, canEdit true and canDelete false.
            val showOption = (toPreviewIsFeatured(previewData)) == true
                    || (toPreviewIsHidden(previewData) == true)
            val preview = previewData.toPreviewItem("::NoStatTarget::", null, viewUIData = ArticlePreviewView.ViewUIData(
                showOption = showOption
            ))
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
        // An empty page yields an empty array rather than an empty group; hasMore is copied from
        // the response.
        return PagingViewModel.LoadNextResult(
            data = if(items.isNotEmpty()) arrayOf(
                HiddenGroup(
                    id = "ARTICLES_GROUP_ID",
                    items = items
                )
            ) else emptyArray(),
            hasMore = response.hasMore
        )
    }
}
