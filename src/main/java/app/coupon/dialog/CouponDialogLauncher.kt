/*
 * Shows a two-button coupon dialog and later maps the button the user chose back to an action.
 * showCouponDialog first defers one prompt on PromptGate, chosen by screen. It then builds LATER
 * and BUY menu items keyed by their enum ordinals and shows the dialog on the current fragment's
 * parent manager or the activity's manager. handleMenuAction reads an id back as an ordinal, and
 * only BUY calls the interactor.
 */
package app.coupon.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bditDialog.model.DialogMenuItem
import com.meltatra.longtunman.feature.sponsor.coupon.view.CouponHeaderView
import coupon.CouponInteractor
import app.hilt.activity.BditDialogFragment
import app.prompt.PromptGate

class CouponDialogLauncher(
  private val getActivity: () -> BaseActivity?,
  private val getFragment: () -> Fragment?,
  private val currentUserConfigProvider: PromptGate,
) {
  /**
   * Both hosts are fetched through the lambdas on every access, so each call sees whatever
   * activity or fragment exists at that moment.
   */
  private val activity: BaseActivity? get() = getActivity()
  private val fragment: Fragment? get() = getFragment()

  /**
   * The order of these entries is part of the contract, because btnOrdinal and handleMenuAction
   * both rely on ordinals: LATER is 0 and BUY is 1.
   */
  enum class CouponMenuAction {
    LATER,
    BUY,
  }

  enum class BoostScreen {
    SyteVan,
    SolteBex,
  }

  fun handleMenuAction(
    requestId: Int,
    interactor: CouponInteractor,
    businessId: String,
  ) {
    // The id is used as an index, so 1 gives BUY, 0 gives LATER, and any other value throws
    // IndexOutOfBoundsException.
    val menuAction = CouponMenuAction.entries[requestId]
    when (menuAction) {
      CouponMenuAction.BUY -> interactor.buyCoupon(businessId)

      CouponMenuAction.LATER -> {}
    }
  }

  fun showCouponDialog(
    requestId: Int,
    dataIntent: Bundle,
    couponDialogScreen: BoostScreen,
  ) {
    // With no activity, the method returns before any prompt is deferred or any dialog is built.
    val activity = activity ?: return

    when (couponDialogScreen) {
      BoostScreen.SyteVan -> currentUserConfigProvider.deferThirdPrompt()
      BoostScreen.SolteBex -> currentUserConfigProvider.deferSecondPrompt()
    }

    val dialogMenuItems =
      arrayListOf(
        DialogMenuItem(
          btnText = activity.getString(R.string.all__later),
          btnOrdinal = CouponMenuAction.LATER.ordinal,
          btnType = DialogMenuItem.ButtonType.SECONDARY,
          analyticsName = "later",
          viewClickTag = null,
        ),
        DialogMenuItem(
          btnText = activity.getString(R.string.coupon__modal_button_buy),
          btnOrdinal = CouponMenuAction.BUY.ordinal,
          btnType = DialogMenuItem.ButtonType.PRIMARY,
          analyticsName = "buy",
          viewClickTag = null,
        ),
      )

    val couponDialog =
      BditDialogFragment.newInstance(
        clazz = CouponHeaderView::class.java,
        viewData = CouponHeaderView.Data("::NoStatTarget::"),
        title = activity.getString(R.string.coupon__modal_title),
        description = activity.getString(R.string.coupon__modal_description),
        bundle = dataIntent,
        notice = "",
        dialogType = "coupon",
        menuItems = dialogMenuItems,
        requestCode = requestId,
      )

    couponDialog.setTargetFragment(fragment, requestId)
    // If the fragment is null, the target is null and the dialog falls back to the activity's
    // supportFragmentManager.
    couponDialog.show(fragment?.parentFragmentManager ?: activity.supportFragmentManager, BditDialogFragment::class.java.simpleName)
  }
}
