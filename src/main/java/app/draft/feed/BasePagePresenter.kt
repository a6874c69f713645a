/*
 * Supplies shared state and lookups for draft list presenters built on PagingViewModel. It keeps a
 * page id and FilterOption set through initPageState, and a continuation id that onReset clears.
 * It lazily builds a loading item and an empty item, returned by getBaseRequest and
 * getPlaceholderItem. It also builds menu data by finding a teaser in the loaded items by view
 * type and id and mapping its view data into an article or series menu model. initPageState must
 * run before anything reads pageId or draftMode, since reading either lateinit field earlier
 * throws UninitializedPropertyAccessException.
 */
package app.draft.feed

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.draft2.DraftFilterFragment.FilterOption
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import pm.ListItemModel as ComposerItem
import app.menu.ArticleMenuProvider
import app.menu.SeriesMenu
import app.schema.ArticleType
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

    protected lateinit var pageId: String
    protected lateinit var draftMode: FilterOption
    /**
     * Continuation id for the next load; null means no continuation yet. Subclasses overwrite it
     * from each response, and onReset sets it back to null.
     */
    protected var resolvedPageId: String? = null

    /**
     * Built on first access only, so every getBaseRequest call returns the same item instance.
     */
    private val loadingState by lazy {
        createLoadingItem()
    }

    /**
     * Same lazy single instance for getPlaceholderItem.
     */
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
     * Returns null when no ARTICLE_TEASER item with this id is found, or the match is not a
     * ComposerItem. A matching item whose data is not ArticlePreviewItemView2.Data makes the cast
     * throw ClassCastException. A null contentType maps to ArticleType.UNKNOWN__, showSchedule is
     * false for questions, and canPreview is always false.
     */
    fun findArticleState(id: String): ArticleMenuProvider.ArticleMenuData? {
        val item = DaoTreeUtils.findDaoByType(items, ViewType.ARTICLE_TEASER, id)
        if (item is ComposerItem) {
            val data = item.data as ArticlePreviewItemView2.Data
            return ArticleMenuProvider.ArticleMenuData(
                ArticleMenuProvider.ArticleMenuData.Article(
                    authorId = data.articlePreviewData.authorId,
                    type = data.articlePreviewData.contentType ?: ArticleType.UNKNOWN__,
                    id = data.articlePreviewData.articleId,
                    authorType = data.creatorType,
                    questionId = null,
                    status = data.articlePreviewData.articleStatus,
                    shareUrl = null,
                    showSchedule = !data.articlePreviewData.isQuestion
                ),
                ArticleMenuProvider.ArticleMenuData.Option(
                    canPreview = false,
                    canEdit = data.canEdit,
                    canDelete = data.canDelete
                ),
                ArticleMenuProvider.ArticleMenuData.BottomMenu(
                    title = data.articlePreviewData.coverCaption
                )
            )
        }
        return null
    }

    /**
     * Returns null when no SERIES_TEASER with this id is found or the match is not a ComposerItem.
     * The series id is taken from the item id rather than from the view data, and the cast throws
     * if the data is not NorteViaItemView.Data.
     */
    fun findSeriesState(id: String): SeriesMenu.Data? {
        val item = DaoTreeUtils.findDaoByType(items, ViewType.SERIES_TEASER, id)
        if (item is ComposerItem) {
            val data = item.data as NorteViaItemView.Data
            return SeriesMenu.Data(
                statTarget = data.statTarget,
                series = SeriesMenu.Data.Series(
                    id = item.id,
                    author = SeriesMenu.Data.Series.Author(data.norteViaViewData.creatorId),
                    canEdit = data.canEdit,
                    canDelete = data.canDelete,
                    canFeedback = data.canFeedback
                ),
                bottomMenu = SeriesMenu.Data.BottomMenu(
                    title = data.norteViaViewData.teaserTitle
                )
            )
        }
        return null
    }

    protected companion object

}
