package app.reservation.contract

import android.view.View
import app.callback.StringCallback

/**
 * The purchased voucher's detail screen as its rows and menu reach it: links, messages, the
 * photo viewer, a tapped row and the voucher code's copy action.
 */
interface VoucherDetailContract {
    val urlInteractor: StringCallback

    fun showMessage(message: String?)

    fun openPhotoViewer(photosOriginal: List<String?>, index: Int, view: View)

    fun onItemClick(viewTag: String)

    fun copyVoucherCode()
}
