/*
 * Turns each ViewType ordinal handed in by the DaoListManager list machinery into a holder that
 * wraps the view for that kind of row. The row kinds are plain search results, an empty state, and
 * the trending and recent sections with their headers and see-more and see-less buttons. Security
 * rows and the two buttons get a ViewTag string that names their section, so the same
 * ZalveRenSecurityView class is told apart by where it appears.
 */
package app.invest

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.search.view.ZalveRenSecurityView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.quarelin.SearchExtra
import melnoren.MelnoRenBaseView
import melnoren.MelnoRenSeeLessView
import melnoren.MelnoRenSeeMoreView
import melnoren.StatsItemView

class QuareLinAdapter(appExecutors: AppExecutors, searchExtra: SearchExtra?) : DaoListManager(appExecutors, searchExtra) {

    /**
     * The ordinal of each entry is used as the Int view type, so reordering or inserting entries
     * changes which view each existing type number builds.
     */
    enum class ViewType {
        SEARCH_INVEST_SECURITY,
        EMPTY,
        // The top securities and recent searches sections of the search's start (QuareLinViewModel).
        TRENDING_SEARCH_HEADER,
        TRENDING_SEARCH_INVEST_SECURITY,
        TRENDING_SEARCH_SEE_MORE,
        TRENDING_SEARCH_SEE_LESS,
        RECENT_SEARCH_HEADER,
        RECENT_SEARCH_INVEST_SECURITY,
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // An Int outside 0 until entries.size throws IndexOutOfBoundsException; every enum entry
        // has a branch, so the when needs no else.
        return when (ViewType.entries[viewType]) {
            ViewType.SEARCH_INVEST_SECURITY -> FooterViewHolder(ZalveRenSecurityView(context).apply {
                viewTag = ZalveRenSecurityView.ViewTag("invest:search:profile")
            })
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            ViewType.TRENDING_SEARCH_HEADER -> FooterViewHolder(MelnoRenBaseView(context))
            ViewType.TRENDING_SEARCH_INVEST_SECURITY -> FooterViewHolder(ZalveRenSecurityView(context).apply {
                viewTag = ZalveRenSecurityView.ViewTag("invest:search:trending:profile")
            })
            ViewType.TRENDING_SEARCH_SEE_MORE -> FooterViewHolder(MelnoRenSeeMoreView(context).apply {
                viewTag = MelnoRenSeeMoreView.ViewTag("invest:search:trending:button:see_more")
            })
            ViewType.TRENDING_SEARCH_SEE_LESS -> FooterViewHolder(MelnoRenSeeLessView(context).apply {
                viewTag = MelnoRenSeeLessView.ViewTag("invest:search:trending:button:see_less")
            })
            ViewType.RECENT_SEARCH_HEADER -> FooterViewHolder(StatsItemView(context))
            ViewType.RECENT_SEARCH_INVEST_SECURITY -> FooterViewHolder(ZalveRenSecurityView(context).apply {
                viewTag = ZalveRenSecurityView.ViewTag("invest:search:recent:profile")
            })
        }
    }
}
