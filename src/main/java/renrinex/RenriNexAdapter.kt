/*
 * Builds the view holders for a DaoListManager-based list with five row kinds.
 * createItemViewHolder reads viewType as an ordinal of ViewType and wraps the matching custom view
 * in a FooterViewHolder, while the constructor passes the executors and optional listener up
 * together with fixed corner radius and color resources.
 */
package renrinex

import app.adapter3.DaoListManager
import android.view.ViewGroup
import app.boost.BoostCreateListener as ExtraProvider
import app.boost.ui.BoostActionView
import app.boost.ui.BoostSponsorView
import app.boost.ui.PhoneNumberView
import app.boost.ui.WebsiteItemView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class RenriNexAdapter(
    appExecutors: AppExecutors,
    extra: ExtraProvider?,
) : DaoListManager(appExecutors, extra, R.dimen.default_corner_radius_8, R.color.containerSecondary) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // Example: viewType 2 maps to ACTION_WEB and a WebsiteItemView; a value outside 0..4 makes
        // the entries lookup throw.
        return when (ViewType.entries[viewType]) {
            ViewType.ACCOUNT_AND_BUSINESS -> FooterViewHolder(RenriNexAccountHeaderView(context))
            ViewType.HEADER_ACTION -> FooterViewHolder(BoostActionView(context))
            ViewType.ACTION_WEB -> FooterViewHolder(WebsiteItemView(context))
            ViewType.ACTION_PHONE -> FooterViewHolder(PhoneNumberView(context))
            ViewType.ACTION_PAGE -> FooterViewHolder(BoostSponsorView(context))
        }
    }

    /**
     * Entry order is the viewType contract, so reordering entries changes which view each int
     * creates.
     */
    enum class ViewType {
        ACCOUNT_AND_BUSINESS,
        HEADER_ACTION,
        ACTION_WEB,
        ACTION_PHONE,
        ACTION_PAGE,
    }
}
