/*
 * Loads scheduled articles page by page and turns each page into list items grouped under day
 * headers. createSource fetches with cursor and filterQuery. buildSections maps each article to
 * preview data and groups the articles by how many days away they are. It adds a header only when
 * the group title differs from lastHeaderTitle, which carries over between pages, and it saves
 * response.lastId as the next cursor. onReset clears both fields so a reload starts at the first
 * page with fresh headers. onOptionClicked finds the clicked article among the loaded items and
 * posts an OpenArticleEvent on navigationEvents.
 */
package app.schedule

import androidx.lifecycle.MutableLiveData
import app.account4.toAccountModel
import app.analytics.EventTracker
import app.article.preview.buildPreviewView
import app.article.preview.getArticleBody
import app.article.preview.getArticleModel
import app.article.preview.isCommentVisible
import app.article.preview.isShareEnabled
import app.base.PagingViewModel
import app.base.PagingViewModel.LoadNextResult
import context.ContextProvider
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed12.ArticleFragment
import app.feed.dao.DaoTreeUtils
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.paging.RangeResult
import app.repository.fetchArticles
import app.schema.ArticleStatus
import app.stat2.SinkManager
import app.view.ArticleListListener
import article.list.ArticleListAdapter.ViewType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.manager.data.ArticleDataManager
import feature.bookmark.preview.ArticlePreviewItemView2
import io.reactivex.rxjava3.core.Single
import timeformat.daysSince

class ArticleSchedulePresenter constructor(
    private val articleManager: ArticleDataManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), ArticleListListener {

    private val loadingItem: ComposerItem =
        ComposerItem(
            "LOADING",
            ViewType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )

    /**
     * Returned by getPlaceholderItem.
     */
    private val emptyItem: ComposerItem =
        ComposerItem(
            "EMPTY",
            ViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                R.drawable.ic_icon_todo,
                R.string.article_preview_schedule__empty_title,
                null,
                null,
                statTarget = "::NoStatTarget::"
            )
        )

    /**
     * Read on every createSource call; setting it does not touch cursor or lastHeaderTitle.
     */
    private var filterQuery: String? = null
    /**
     * Null requests the first page, and buildSections replaces it with each response's lastId.
     */
    private var cursor: String? = null
    private var pageSize = 20

    private var currentPage = 0
    /**
     * Carried across pages, so if page 1 ends in the "later" group and page 2 starts in it, page 2
     * adds no second header.
     */
    private var lastHeaderTitle: String? = null

    val navigationEvents = MutableLiveData<ArticleEvent>()

    override fun getPageSize(): Int = currentPage

    override fun getBaseRequest(): FeedItem = loadingItem

    override fun createSource(): Single<LoadNextResult> {
        return articleManager.fetchArticles(
            cc_article_key = null,
            cursor = cursor,
            pageSize = null,
            keyword = filterQuery,
            status = ArticleStatus.scheduled,
            labelsFilter = null
        ).map(::buildSections)
    }

    private fun buildSections(response: RangeResult<ArticleFragment>): LoadNextResult {
        val articleItems = response.result.map {
            // share can be null, which leaves _shareableUrl null.
            val article = it.getArticleModel().getArticleBody().share
            with(it) {
                ArticlePreviewItemView2.ArticlePreviewData(
                    _shareableUrl = article?.url,
                    _creatorType = it.getArticleModel().creator.accountFragment.toAccountModel().type,
                    _canDelete = isShareEnabled(),
                    _canEdit = this.isCommentVisible(),
                    articlePreviewData = buildPreviewView(),
                    statTarget = "::NoStatTarget::"
                )
            }
        }.groupBy { item ->
            when (item.articlePreviewData.createdTime?.daysSince()) {
                // For example, daysSince 0 gives the today title, -1 gives tomorrow and -5 gives
                // later; groupBy keeps keys in the order they are first seen.
                0 -> contextProvider.context.getString(R.string.article_preview_schedule__header_today)
                -1 -> contextProvider.context.getString(R.string.article_preview_schedule__header_tomorrow)
                in Int.MIN_VALUE..-2 -> contextProvider.context.getString(R.string.article_preview_schedule__header_later)
                // An article with no createdTime goes into a group keyed by the empty string,
                // which still gets its own header with id "HEADER".
                null -> ""
                else -> contextProvider.context.getString(R.string.article_preview_schedule__header_today)
            }
        }

        val returnResults = mutableListOf<SyteVanItemContent>()
        articleItems.forEach {
            if (lastHeaderTitle != it.key) {
                lastHeaderTitle = it.key
                returnResults.add(
                    ComposerItem(
                        "${it.key}HEADER",
                        ViewType.HEADER,
                        SectionHeaderView.Data(
                            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                it.key,
                                detail = null
                            ),
                            actionButton = null,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }

            // Each article item uses articleId as its id, and onOptionClicked searches for that
            // id.
            val group = HiddenGroup(it.key, it.value.map {
                ComposerItem(
                    it.articlePreviewData.articleId,
                    ViewType.ARTICLE,
                    it
                )
            })
            returnResults.add(group)
        }
        // The cursor moves forward only after the page is built, so the next createSource
        // continues from this response.
        cursor = response.lastId

        return LoadNextResult(
            returnResults.toTypedArray(),
            response.hasMore
        )
    }

    override fun onActionClicked(viewTag: String) {
    }

    /**
     * If no ARTICLE item has this id, the lookup yields null and no event is posted.
     */
    override fun onOptionClicked(articleId: String, viewTag: String) {
        ((DaoTreeUtils.findDaoByType(getItems(), ViewType.ARTICLE, articleId) as ComposerItem?)?.data
            as ArticlePreviewItemView2.ArticlePreviewData?)?.let {
            // LiveData.setValue must be called on the main thread.
            navigationEvents.setValue(ArticleEvent.OpenArticleEvent(it))
        }
    }

    override fun onArticleSeriesClicked(daoId: String, articleId: String, seriesId: String?) {
    }

    /**
     * Clearing lastHeaderTitle makes the first group of the reloaded list get a header again.
     */
    override fun onReset() {
        cursor = null
        lastHeaderTitle = null
    }

    override fun onRetry() {
    }

    override fun getPlaceholderItem(): SyteVanItemContent {
        return emptyItem
    }

    fun setFilterQuery(query: String?) {
        filterQuery = query
    }
}
