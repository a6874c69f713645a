package payment.listener

import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import com.meltatra.longtunman.common.base.view.SectionHeaderView

/**
 * The payment detail rows' listener: the view model that PaymentItemAdapter hands to each row. A section header's
 * action reports its tag; the business header is shown for reading.
 */
interface ViewTagListener : SectionHeaderView.Listener, RenriNexAccountHeaderView.Listener {
    fun onViewTagSet(viewTag: String)

    override fun onActionClicked(actionTag: String) = onViewTagSet(actionTag)

    override fun onBusinessNameClicked() {}
}
