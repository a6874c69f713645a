package app.boost.presenter

import app.boost.BoostHeaderView
import app.boost.BoostItemView
import app.boost.BoostView
import app.boost.FilterHeaderView
import com.meltatra.longtunman.common.base.view.ArrowItemView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanAgenciesView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanBusinessView

/**
 * The row listener SyteVanListAdapter hands to every row of the boost manager list: the create
 * button, the billing row, the business row, the agencies, the section headers and the boosts.
 */
interface SyteVanViewModelProvider :
    BoostHeaderView.Listener,
    BoostView.PayListener,
    SyteVanBusinessView.BusinessViewListener,
    SyteVanAgenciesView.AgenciesListener,
    ArrowItemView.ItemClickListener,
    FilterHeaderView.Listener,
    BoostItemView.SponsorClickListener
