package app.voucher.action

import android.app.Activity
import app.clipboard.ClipboardCopier
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.review.activity.VoucherPurchaseReviewActivity
import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity

/**
 * Carries out voucher actions from the screen's activity, looked up on each call; nothing happens
 * while the screen has no live activity.
 */
class VoucherActionHandler(private val getActivity: () -> Activity?) : VoucherActions {

    override fun openVoucher(voucherId: String) {
        val activity = getActivity() ?: return
        activity.startActivity(VoucherDetailActivity.createIntent(activity, voucherId))
    }

    override fun openVoucherBySlug(slug: String, name: String?) {
        val activity = getActivity() ?: return
        activity.startActivity(VoucherTypeActivity.createIntent(activity, slug, null, name))
    }

    /** One voucher, through the purchase review (wallet preparation first, as it starts walletless). */
    override fun claim(voucherId: String) {
        val activity = getActivity() ?: return
        activity.startActivity(VoucherPurchaseReviewActivity.createIntent(activity, voucherId, null, 1))
    }

    override fun copyCode(code: String) {
        ClipboardCopier { getActivity() }.accept(code)
    }
}
