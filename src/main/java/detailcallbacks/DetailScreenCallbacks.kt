package detailcallbacks

import app.voucher.ui.DescriptionView
import app.voucher.ui.HowToUseView
import app.voucher.ui.LocationListView
import app.voucher.ui.TermsAndConditionsView
import app.voucher.ui.VoucherHeaderView
import app.voucher.ui.VoucherHeaderView2
import app.voucher.ui.VoucherPriceView

/**
 * The listeners of the voucher detail rows (DetailItemAdapter hands its screen to each row as the
 * row's listener): header photos, links in the description, how-to-use and terms texts, and the
 * where-to-use locations. The header's profile, the price and the description header are shown
 * for reading, so a screen reacts to their clicks only where it overrides these.
 */
interface DetailScreenCallbacks :
    VoucherHeaderView2.HeaderListener,
    VoucherPriceView.PriceListener,
    VoucherHeaderView.ClickListener,
    DescriptionView.Listener,
    HowToUseView.Listener,
    TermsAndConditionsView.Listener,
    LocationListView.LocationListener {

    override fun onProfileSelected() {}

    override fun onPriceClicked() {}

    override fun onDescriptionClicked() {}
}
