/*
 * Builds the item views for a sectioned list by turning each view-type int into a ViewType and
 * creating the matching view, each wrapped in a FooterViewHolder. The int is the enum ordinal, so
 * any code that supplies view types must use these ordinals.
 */
package app.view.adapter

import android.content.Context
import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.draft3.ListScreenCallbacks
import app.executor2.AppExecutors
import app.location.view.LocationTitleView
import app.location.view.SeeAllView
import app.preview.article.ArticlePreviewItemView2
import app.preview.article.NorteViaItemView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView

class HomeSectionAdapter(
    appExecutors: AppExecutors,
    callbacks: ListScreenCallbacks
) : DaoListManager(appExecutors, callbacks) {

    /**
     * Ordinals 0 to 6 serve as view-type ints; reordering or inserting entries changes which view
     * each int builds.
     */
    enum class ViewType {
        HEADER,
        SECTION_HEADER,
        SEE_ALL,
        ARTICLE_TEASER,
        SERIES_TEASER,
        LOADING,
        EMPTY
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {
        val context = parent.context
        // An int outside 0..6 throws IndexOutOfBoundsException; 3, for example, builds an article
        // teaser.
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> {
                val view = LocationTitleView(context)
                FooterViewHolder(view)
            }
            ViewType.SECTION_HEADER -> {
                val view = SectionHeaderView(context)
                FooterViewHolder(view)
            }
            ViewType.SEE_ALL -> {
                val view = SeeAllView(context)
                FooterViewHolder(view)
            }
            ViewType.ARTICLE_TEASER -> {
                // The teaser gets its two tag strings before it is wrapped, so the holder always
                // holds a tagged view.
                val view = ArticlePreviewItemView2(context).apply {
                    viewTag = ArticlePreviewItemView2.ViewTag(
                        "article:teaser:read",
                        "article:teaser:option"
                    )
                }
                FooterViewHolder(view)
            }
            ViewType.SERIES_TEASER -> {
                val view = NorteViaItemView(context)
                FooterViewHolder(view)
            }
            ViewType.LOADING -> {
                val view = BaseLoadingView(context)
                FooterViewHolder(view)
            }
            ViewType.EMPTY -> {
                val view = EmptyUITemplateView(context)
                FooterViewHolder(view)
            }
        }
    }
}
