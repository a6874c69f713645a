package app.listener

import android.view.View
import app.voucher.ui.LocationListView

/**
 * What the rows of a purchased voucher's code screen report to it: copying the code, a link, a
 * place of use (as LocationListView reports it) and a photo.
 */
interface ActionListener : LocationListView.LocationListener {
    fun onCopyClicked()
    fun onUrlClicked(url: String?)
    fun onPhotoClicked(photosOriginal: List<*>, index: Int, view: View)
}
