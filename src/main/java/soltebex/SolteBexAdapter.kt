/*
 * Creates list item views for a boost's components. Each item view type is read as an ordinal of
 * ComponentType, and createItemViewHolder wraps a newly built view for that constant in a
 * FooterViewHolder. The executors, the item differ and the default corner radius resource are
 * passed to DaoListManager.
 */
package soltebex

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.stats.view.ArticlePreviewTeaserView
import app.stats.view.BoostAudienceView
import app.stats.view.BoostBudgetView
import app.stats.view.BoostCostView
import app.stats.view.BoostEditView
import app.stats.view.BoostNameView
import app.stats.view.BoostScheduleView
import app.stats.view.BoostSpentView
import app.stats.view.BoostSummaryView
import app.stats.view.GaugeView
import app.stats.view.PagePreviewTeaserView
import app.stats.view.PeriodView
import app.stats.view.SponsorStatusView
import app.stats.view.TitleTeaserView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SeparatorView
import app.boost.data.ItemDiffer

class SolteBexAdapter constructor(appExecutors: AppExecutors, itemDiffer: ItemDiffer?) :
    DaoListManager(appExecutors, itemDiffer, R.dimen.default_corner_radius_12) {

    /**
     * View types are read as ordinals, so reordering or inserting constants changes which view an
     * existing type number builds. Whatever supplies the view types must use this same order.
     */
    enum class ComponentType {
        NAME_COMPONENT,
        STATUS_COMPONENT,
        TEASER_ARTICLE_COMPONENT,
        TEASER_PAGE_COMPONENT,
        EDIT_BOOST_COMPONENT,
        SEPARATOR_COMPONENT,
        STAR_PROGRESS_COMPONENT,

        BOOST_DETAIL_INFO,
        BOOST_DETAIL_AUDIENCE,
        BOOST_DETAIL_BUDGET,
        BOOST_DETAIL_DURATION,

        BOOST_RESULT_STAT_PERIOD,
        BOOST_RESULT_SPEND,
        BOOST_RESULT_PERFORMANCE,

        VIEW_POST,
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // Fifteen constants give valid types 0 to 14, and any other int throws
        // ArrayIndexOutOfBoundsException. For example, viewType 5 gives SEPARATOR_COMPONENT and 14
        // gives VIEW_POST.
        val type = ComponentType.values()[viewType]
        // The when has a branch for every constant, so adding a constant without a branch fails to
        // compile.
        return when (type) {
            // Each branch builds a fresh view from the parent's context and wraps it in the same
            // kind of holder.
            ComponentType.NAME_COMPONENT -> FooterViewHolder(BoostNameView(context))
            ComponentType.STATUS_COMPONENT -> FooterViewHolder(
                SponsorStatusView(context)
            )
            ComponentType.TEASER_ARTICLE_COMPONENT -> FooterViewHolder(
                ArticlePreviewTeaserView(context)
            )
            ComponentType.TEASER_PAGE_COMPONENT -> FooterViewHolder(
                PagePreviewTeaserView(
                    context
                )
            )
            ComponentType.EDIT_BOOST_COMPONENT -> FooterViewHolder(
                BoostEditView(context)
            )

            ComponentType.SEPARATOR_COMPONENT -> FooterViewHolder(
                SeparatorView(context)
            )
            ComponentType.STAR_PROGRESS_COMPONENT -> FooterViewHolder(
                GaugeView(context)
            )
            ComponentType.BOOST_DETAIL_INFO -> FooterViewHolder(
                BoostSummaryView(context)
            )
            ComponentType.BOOST_DETAIL_AUDIENCE -> FooterViewHolder(
                BoostAudienceView(context)
            )
            ComponentType.BOOST_DETAIL_BUDGET -> FooterViewHolder(
                BoostBudgetView(context)
            )
            ComponentType.BOOST_DETAIL_DURATION -> FooterViewHolder(
                BoostScheduleView(context)
            )
            ComponentType.BOOST_RESULT_STAT_PERIOD -> FooterViewHolder(
                PeriodView(context)
            )
            // The performance type builds a cost view and the spend type builds a spent view.
            // These branches are in a different order from the enum, which has no effect because
            // matching is by constant.
            ComponentType.BOOST_RESULT_PERFORMANCE -> FooterViewHolder(
                BoostCostView(context)
            )
            ComponentType.BOOST_RESULT_SPEND -> FooterViewHolder(
                BoostSpentView(context)
            )
            ComponentType.VIEW_POST -> FooterViewHolder(
                TitleTeaserView(context)
            )
        }
    }
}
