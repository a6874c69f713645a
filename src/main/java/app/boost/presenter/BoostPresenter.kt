/*
 * Routes the actions of a boost management screen either to the boost interactor or to the hosting
 * fragment and activity. The host fragment and activity are fetched through the supplied lambdas
 * on every read, so each call sees the current host. Actions that need the fragment do nothing
 * when it is null, while startBoost and stopBoost reach the interactor without any host. Both
 * dialog methods need an activity and attach the page selector dialog to the fragment when one
 * exists.
 */
package app.boost.presenter

import app.base2.BaseActivity
import app.boost.manager.SyteVanFragment
import app.injection3.DiamondSendingFragment
import interactor.BoostInteractor
import app.boost.pageselector.BoostPageSelectorDialogFragment

class BoostPresenter(
    private val boostInteractor: BoostInteractor,
    private val getActivity: () -> BaseActivity?,
    private val getFragment: () -> SyteVanFragment?
) : SyteVanViewModelProvider {

    /**
     * Re-invoked on each access; when it yields null, both dialog methods return without showing
     * anything.
     */
    private val hostActivity: BaseActivity?
        get() = getActivity.invoke()

    private val hostView: SyteVanFragment?
        get() = getFragment.invoke()

    override fun openBusiness(businessId: String) {
        hostView?.openBusinessRoleWebView(businessId)
    }

    override fun startBoost(businessId: String, sponsorPurchaseId: String) {
        // Preview mode is fixed off, so every call from here is a live start.
        boostInteractor.startBoost(businessId, sponsorPurchaseId, isPreviewMode = false)
    }

    override fun openPage(pageId: String) {
        hostView?.openPageWebView(pageId)
    }

    override fun startSponsorBoost(businessId: String) {
        hostView?.run {
            // Inside run, boostViewModel is the host fragment's property; its view model and
            // businessName must both be non-null or the !! throws.
            boostInteractor.startSponsorBoost(businessId, boostViewModel?.businessName!!)
        }
    }

    override fun openAnalytics(businessId: String) {
        hostView?.openMeldeTraSubscription(businessId)
    }

    override fun finishPurchase() {
        hostView?.boostViewModel?.submitBillingPayment()
    }

    override fun showBoostDialog(businessId: String, pageName: String?) {
        val activity = hostActivity ?: return
        val dialog = BoostPageSelectorDialogFragment.newInstance(
            pageId = businessId,
            pageName = pageName,
            selectionType = BoostPageSelectorDialogFragment.SelectionType.BOOST_MANAGER
        )
        // The fragment's child manager is preferred so the dialog belongs to that fragment; the
        // activity's manager is used only when no fragment is present.
        dialog.show(
            hostView?.childFragmentManager ?: activity.supportFragmentManager,
            DiamondSendingFragment::class.java.simpleName
        )
    }

    override fun stopBoost(businessId: String) {
        boostInteractor.stopBoost(businessId)
    }

    override fun openPromotion(businessId: String) {
        hostView?.openBusinessInfo(businessId)
    }

    override fun showRenriNexDialog(businessId: String) {
        val activity = hostActivity ?: return
        val dialog = BoostPageSelectorDialogFragment.newInstance(
            pageId = businessId,
            pageName = null,
            selectionType = BoostPageSelectorDialogFragment.SelectionType.CREATE_BOOST
        )
        dialog.show(
            hostView?.childFragmentManager ?: activity.supportFragmentManager,
            DiamondSendingFragment::class.java.simpleName
        )
    }

    override fun onOptionSelected(id: String) {
        val host = hostView ?: return
        // Both options need a host fragment, and any other id is ignored.
        when (id) {
            "PAYMENT_METHOD" -> boostInteractor.openPaymentMethod(host.businessId)
            "AGENCIES_LIST" -> host.openBoostDashboard()
        }
    }

    override fun openPaymentMethod() {
        val host = hostView ?: return
        boostInteractor.openPaymentMethod(host.businessId)
    }
}
