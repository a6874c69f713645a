package app.draft.feed

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.draft2.DraftFilterFragment.FilterOption
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import pm.ListItemModel as ComposerItem
import app.menu.ArticleMenuProvider
import app.menu.SeriesMenu
import app.preview.article.ArticlePreviewItemView2
import app.preview.article.NorteViaItemView
import app.stat2.SinkManager
import app.view.adapter.HomeSectionAdapter.ViewType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * A base presenter for this module
 */
abstract class BasePagePresenter(
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Both lateinit fields must be set through initPageState before any load reads them. Otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    protected lateinit var pageId: String
    protected lateinit var draftMode: FilterOption
    /**
     * Null means the next load starts from the first page.
     */
    protected var resolvedPageId: String? = null

    /**
     * The item is created lazily and then reused, so every reset shows the same loading and empty
     * items.
     */
    private val loadingState by lazy {
        createLoadingItem()
    }

    private val emptyState by lazy {
        createEmptyItem()
    }

    /**
     * Sets the page id and draft mode used by the following loads
     */
    fun initPageState(pageId: String, draftMode: FilterOption) {
        this.pageId = pageId
        this.draftMode = draftMode
    }

    private fun createLoadingItem(): ComposerItem = ComposerItem(
        "LOADING",
        ViewType.LOADING,
        BaseLoadingView.LoadingData(
            "::NoStatTarget::"
        )
    )

    private fun createEmptyItem(): ComposerItem = ComposerItem(
        "EMPTY",
        ViewType.EMPTY,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.img_no_feed,
            R.string.draft__empty_title,
            null,
            null,
            statTarget = "::NoStatTarget::"
        )
    )

    override fun getBaseRequest(): FeedItem =
        loadingState

    override fun getPlaceholderItem(): FeedItem? =
        emptyState

    override fun onReset() {
        resolvedPageId = null
    }


    /**
     * Returns null when no ARTICLE_TEASER item with this id is a ComposerItem. A matching item
     * whose data is not ArticlePreviewData makes the cast throw.
     */
    fun findArticleState(id: String): ArticleMenuProvider.ArticleMenuData? {
        val item = DaoTreeUtils.findDaoByType(items, ViewType.ARTICLE_TEASER, id)
        if (item is ComposerItem) {
            val data = item.data as ArticlePreviewItemView2.ArticlePreviewData
            return ArticleMenuProvider.ArticleMenuData(
                ArticleMenuProvider.ArticleMenuData.Article(
                    authorId = data.articlePreviewData.authorId,
                    type = data.articlePreviewData.type,
                    id = data.articlePreviewData.id,
                    articleType = data.creatorType,
                    contentContainerType = null,
                    status = data.articlePreviewData.status,
                    shareLink = data.articlePreviewData.shareUrl,
                    showSchedule = data.articlePreviewData.questionId == null
                ),
                ArticleMenuProvider.ArticleMenuData.Option(
                    isClaps = false,
                    isEdit = data.canEdit,
                    isDelete = data.canDelete
                ),
                ArticleMenuProvider.ArticleMenuData.BottomMenu(
                    title = data.articlePreviewData.title
                )
            )
        }
        return null
    }

    /**
     * Returns null when no SERIES_TEASER item with this id is a ComposerItem. The series id comes
     * from the item id, not from its preview data.
     */
    fun findSeriesState(id: String): SeriesMenu.SeriesMenuData? {
        val item = DaoTreeUtils.findDaoByType(items, ViewType.SERIES_TEASER, id)
        if (item is ComposerItem) {
            val data = item.data as NorteViaItemView.NorteViaData
            return SeriesMenu.SeriesMenuData(
                statTarget = data.statTarget,
                series = SeriesMenu.SeriesMenuData.Series(
                    seriesId = item.id,
                    author = SeriesMenu.SeriesMenuData.Series.Author(data.norteViaViewData.authorId),
                    canEdit = data.canEdit,
                    canDelete = data.canDelete,
                    canFeedback = data.canFeedback
                ),
                bottomMenu = SeriesMenu.SeriesMenuData.BottomMenu(
                    title = data.norteViaViewData.title
                )
            )
        }
        return null
    }

    protected companion object

}
