/*
 * Builds the view holders for a grouped list, using the numeric view type as an index into
 * ItemType. Each of the four types wraps a different custom view in a FooterViewHolder.
 * DaoListManager receives the executors, the listener, a corner-radius dimension and a container
 * color.
 */
package app.miberia.adapter

import android.view.ViewGroup
import com.meltatra.longtunman.R
import app.executor2.AppExecutors
import insightslistener.MibeRiaListener
import app.article.ui.ActionBarView
import app.article.ui.ArticleStatsView
import app.article.ui.BoostView
import app.article.ui.GarviTixStarGauge
import app.adapter3.DaoListManager
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class MibeRiaAdapter(appExecutors: AppExecutors, listener: MibeRiaListener) :
    DaoListManager(
        appExecutors,
        listener,
        R.dimen.default_corner_radius_12,
        R.color.containerSecondary
    ) {
    enum class ItemType {
        ARTICLE_PREVIEW, STAR_GAUGE, CURRENT_ENGAGEMENT, CONTENT
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType is read as an enum ordinal, so reordering ItemType changes which view each
        // number makes. For example, 1 gives STAR_GAUGE and a GarviTixStarGauge, and any value
        // outside 0 to 3 throws.
        return when (ItemType.entries[viewType]) {
            ItemType.ARTICLE_PREVIEW -> {
                FooterViewHolder(BoostView(context))
            }

            ItemType.STAR_GAUGE -> {
                FooterViewHolder(GarviTixStarGauge(context))
            }

            ItemType.CURRENT_ENGAGEMENT -> {
                FooterViewHolder(ActionBarView(context))
            }

            ItemType.CONTENT -> {
                FooterViewHolder(ArticleStatsView(context))
            }
        }
    }
}
