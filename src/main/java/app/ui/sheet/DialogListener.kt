package app.ui.sheet

import android.content.Intent

/**
 * Receives a dialog's result: the request code it was opened with, the chosen result and its
 * extras.
 */
interface DialogListener {
    fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?)
}
