/*
 * Creates the view for each row of a mixed category list, turning the integer view type into an
 * ItemType by ordinal and wrapping every view in a FooterViewHolder.
 */
package app.feed.list

import android.view.View
import android.view.ViewGroup
import app.bookmark.preview.ArticlePreviewCallback
import app.adapter3.DaoListManager
import app.engagement.ui.CardView2
import app.engagement.ui.EmptyEngagementView
import app.engagement.ui.EngagementLabelView
import app.engagement.ui.EngagementStatView
import app.engagement.ui.IxviVoView
import app.engagement.ui.SeeMoreView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView

class CategoryListAdapter(appExecutors: AppExecutors, articlePreviewCallback: ArticlePreviewCallback) : DaoListManager(appExecutors, articlePreviewCallback, spacing = R.color.containerSecondary) {
    /**
     * The view type is used as an index into entries, so reordering or inserting constants changes
     * which view an existing type number gets, and a number outside 0 to 7 throws.
     */
    enum class ItemType {
        HEADER_CATEGORY, CATEGORY, SEE_ALL, RECENTLY_ENGAGED, ARTICLE_PREVIEW, HEADER_CATEGORY_EMPTY, EMPTY, LOADING
    }

    /**
     * `with` makes the parent's context the receiver, so each view below is built with it.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder = with(parent.context) {
        val view: View = when (ItemType.entries[viewType]) {
            ItemType.HEADER_CATEGORY -> CardView2(this)
            ItemType.CATEGORY -> IxviVoView(this)
            ItemType.SEE_ALL -> SeeMoreView(this)
            ItemType.RECENTLY_ENGAGED -> EmptyEngagementView(this)
            // Only article previews get extra setup, here a visible separator.
            ItemType.ARTICLE_PREVIEW -> ArticlePreviewView(this).apply {
                config = ArticlePreviewView.PreviewConfig(showSeparator = true)
            }
            ItemType.HEADER_CATEGORY_EMPTY -> EngagementLabelView(this)
            ItemType.EMPTY -> EngagementStatView(this)
            ItemType.LOADING -> BaseLoadingView(this)
        }
        FooterViewHolder(view)
    }
}
