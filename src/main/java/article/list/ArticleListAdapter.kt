/*
 * Builds view holders for an article list on top of DiffListAdapter, passing the executors, the
 * listener and the default_corner_radius_8 dimension to it. createItemViewHolder turns the
 * incoming index into a ViewType and creates the matching view, and every view is wrapped in a
 * FooterViewHolder.
 */
package article.list

import app.adapter3.DiffListAdapter
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.view.ArticleListListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import feature.bookmark.preview.ArticlePreviewItemView2
import android.view.ViewGroup

class ArticleListAdapter(
    appExecutors: AppExecutors,
    viewListener: ArticleListListener
) : DiffListAdapter(
    appExecutors, viewListener, R.dimen.default_corner_radius_8
) {
    /**
     * Order matters because createItemViewHolder looks types up by ordinal: ARTICLE is 0, LOADING
     * 1, HEADER 2 and EMPTY 3. Reordering or inserting entries changes which view an index
     * produces.
     */
    enum class ViewType {
        ARTICLE, LOADING, HEADER, EMPTY
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        index: Int
    ): StatefulViewHolder {

        val ctx = parent.getContext()
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        val viewType = ViewType.values()[index]

        return when (viewType) {
            ViewType.LOADING -> {
                val view = BaseLoadingView(ctx)
                FooterViewHolder(view)
            }

            ViewType.ARTICLE -> {
                val view = ArticlePreviewItemView2(ctx)
                    .apply {
                        // Every article view gets the same pair of tag strings, and they are set
                        // before the view is wrapped in its holder.
                        viewTag = ArticlePreviewItemView2.ViewTag(
                            "article:teaser:read",
                            "article:teaser:option",
                        )
                    }
                FooterViewHolder(view)
            }

            ViewType.HEADER -> {
                val view = SectionHeaderView(ctx)
                FooterViewHolder(view)
            }

            ViewType.EMPTY -> {

                val view = EmptyUITemplateView(ctx)
                FooterViewHolder(view)
            }
        }
    }

}
