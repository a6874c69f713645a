/*
 * Creates the row holders for a list of six item kinds on top of DaoListManager, which receives
 * the executors, a listener that may be null, and a dimension and a color resource.
 * createItemViewHolder turns the integer view type into a ViewType by position and builds the
 * matching widget. It applies any fixed configuration once and then wraps the widget in a
 * FooterViewHolder.
 */
package sponsor.renriNex.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import selection.SelectionListener
import meldetra.ArticleBoostView2
import meldetra.TextPairView
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView2

class RenriNexAdapter(appExecutors: AppExecutors, listener: SelectionListener?) :
    DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8, R.color.containerSecondary) {

    override fun createItemViewHolder(parent: ViewGroup, type: Int): StatefulViewHolder {
        val context = parent.context

        // Type 0 gives ACCOUNT_AND_BUSINESS and 5 gives ARTICLE_PREVIEW; any number outside 0..5
        // throws IndexOutOfBoundsException.
        return when (ViewType.entries[type]) {

            ViewType.ACCOUNT_AND_BUSINESS -> {
                val view = RenriNexAccountHeaderView(context)
                FooterViewHolder(view)
            }

            ViewType.SECTION_HEADER -> {
                val view = SectionHeaderView(context)
                // Spacing is set once when the holder is created, so every recycled section header
                // keeps this start inset.
                view.config = SectionHeaderView.Config(paddingStartRes = R.dimen.default_spacing_12)
                FooterViewHolder(view)
            }

            ViewType.SELECTED_ONE_TIME -> {
                val view = OneTimeView(context)
                // The price color resource is set only here, so it stays the same for every
                // SELECTED_ONE_TIME row this holder is later reused for.
                view.config = OneTimeView.Config(priceColor = R.color.textPrimary)
                FooterViewHolder(view)
            }

            ViewType.SELECTED_SUBSCRIPTION -> {
                val view = SubscriptionPlanView2(context)
                FooterViewHolder(view)
            }

            ViewType.HEADER_ARTICLE_LIST -> {
                val view = TextPairView(context)
                FooterViewHolder(view)
            }

            ViewType.ARTICLE_PREVIEW -> {
                val view = ArticleBoostView2(context)
                FooterViewHolder(view)
            }

        }
    }

    /**
     * Entry order is the view-type numbering; moving or inserting an entry changes which widget an
     * existing number produces.
     */
    enum class ViewType {
        ACCOUNT_AND_BUSINESS,
        SECTION_HEADER,
        SELECTED_ONE_TIME,
        SELECTED_SUBSCRIPTION,
        HEADER_ARTICLE_LIST,
        ARTICLE_PREVIEW
    }

}
