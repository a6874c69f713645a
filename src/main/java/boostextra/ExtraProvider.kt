package boostextra

import app.boost.ui.BoostSponsorView
import app.boost.ui.PhoneNumberView
import app.boost.ui.WebsiteItemView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

/**
 * The listener the boost action list hands its rows: the account header, the website, phone and
 * page action rows.
 */
interface ExtraProvider :
    RenriNexAccountHeaderView.Listener,
    WebsiteItemView.WebsiteListener,
    PhoneNumberView.PhoneNumberListener,
    BoostSponsorView.ActionListener
