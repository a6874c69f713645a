package article.teaser.ui

import android.view.ViewGroup
import app.article2.ArticlePreviewContainer
import app.executor2.AppExecutors
import app.adapter3.DaoListManager
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import seriesarticles.SeriesArticlesListener
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView

/**
 * DAO List adapter for displaying article teaser items.
 */
class ArticleTeaserAdapter(
    appExecutors: AppExecutors,
    listener: SeriesArticlesListener?
) : DaoListManager(
        appExecutors,
        listener,
        R.dimen.default_corner_radius_8,
        R.color.containerSecondary
) {

    companion object {
        /** A teaser row's data: an unverified article shows dimmed and can't be picked. */
        fun ArticleData(isVerified: Boolean, articleData: ArticlePreviewView.ArticleData, statTarget: String) =
            ArticlePreviewContainer.ArticleData(isVerified, articleData, statTarget)
    }

    /**
     * View types per item.
     */
    enum class ViewType {
        /**
         * Declaration order defines the int view type ids: ARTICLE_TEASER is 0, LOADING 1, EMPTY
         * 2.
         */
        ARTICLE_TEASER,
        LOADING,
        EMPTY
    }

    /**
     * Creates a view holder for the given view type.
     *
     * @param parentView Parent viewgroup where the viewholder will be added.
     * @param viewType Index of the view type to be created.
     */
    override fun createItemViewHolder(
        parentView: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {

        val context = parentView.context
        // viewType is used as an index into ViewType.entries, so reordering the constants changes
        // which view each id creates; an id outside 0..2 throws IndexOutOfBoundsException.
        val viewTypeInList = ViewType.entries[viewType]
        return when (viewTypeInList) {
            // Create the view matching the requested view type.
            ViewType.ARTICLE_TEASER -> {
                val articlePreviewContainer = ArticlePreviewContainer(context).apply {
                    // Fixed tags identify the read-more and options buttons of every teaser view.
                    viewTag = ArticlePreviewContainer.ViewTag(
                        readMoreButtonTag = "article:teaser:read",
                        optionsButtonTag = "article:teaser:option"
                    )
                }
                FooterViewHolder(articlePreviewContainer)
            }

            ViewType.LOADING -> {
                val loadingView = BaseLoadingView(context)
                FooterViewHolder(loadingView)
            }

            ViewType.EMPTY -> {
                val emptyView = TextItemView(context)
                FooterViewHolder(emptyView)
            }
        }
    }
}
