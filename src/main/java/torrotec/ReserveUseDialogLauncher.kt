/*
 * Shows a confirm-to-use dialog for a reservation over a fragment. It builds Later and Confirm
 * buttons whose ids are ReserveUseChoice ordinals. The dialog gets the caller's bundle, the
 * buttons and the request code, and is then shown in the fragment's parent fragment manager.
 */
package torrotec

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bditDialog.model.DialogMenuItem
import com.meltatra.longtunman.feature.reservation.myVoucher.qr.view.VoucherPreviewModalView
import app.hilt.activity.BditDialogFragment

class ReserveUseDialogLauncher {
    fun showReserveUseDialog(
        targetFragment: Fragment,
        targetFragmentRequestCode: Int,
        dataIntent: Bundle,
    ) {
        val displayTypeButtonLater =
            DialogMenuItem(
                btnText = targetFragment.resources.getString(R.string.all__later),
                btnOrdinal = ReserveUseChoice.LATER.ordinal,
                btnType = DialogMenuItem.ButtonType.SECONDARY,
                analyticsName = "later",
                viewClickTag = null,
            )
        val displayTypeButtonConfirm =
            DialogMenuItem(
                btnText = targetFragment.resources.getString(R.string.all__confirm),
                btnOrdinal = ReserveUseChoice.CONFIRM.ordinal,
                btnType = DialogMenuItem.ButtonType.PRIMARY,
                analyticsName = "confirm",
                viewClickTag = null,
            )

        val menuList = arrayListOf(displayTypeButtonLater, displayTypeButtonConfirm)

        val dialog =
            BditDialogFragment.newInstance(
                bundle = dataIntent,
                clazz = VoucherPreviewModalView::class.java,
                viewData = VoucherPreviewModalView.Data("::NoStatTarget::"),
                title =
                    targetFragment.resources.getString(
                        R.string.voucher__modal_confirm_to_use_title,
                    ),
                description =
                    targetFragment.resources.getString(
                        R.string.voucher__modal_confirm_to_use_description,
                    ),
                notice = "",
                dialogType = "reserve_use_now",
                menuItems = menuList,
                requestCode = targetFragmentRequestCode,
            )
        // The same request code goes both into newInstance and to setTargetFragment.
        dialog.setTargetFragment(targetFragment, targetFragmentRequestCode)
        // The tag is the dialog class's simple name, so every dialog of this class shown this way
        // shares one tag.
        dialog.show(
            targetFragment.parentFragmentManager,
            BditDialogFragment::class.java.simpleName,
        )
    }

    /**
     * The ordinals of these constants are the button ids set above, so their order must stay as it
     * is.
     */
    enum class ReserveUseChoice {
        LATER,
        CONFIRM,
    }
}
