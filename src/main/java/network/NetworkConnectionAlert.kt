package network

import android.app.Activity
import app.error.ErrorType
import app.ui.alert.AlertFactory
import com.meltatra.longtunman.R

/**
 * The dialog for a request that failed for want of a connection.
 */
class NetworkConnectionAlert(private val alertFactory: AlertFactory) {

    /**
     * With isExitOnTap the activity finishes when the dialog is dismissed.
     */
    fun show(activity: Activity, isExitOnTap: Boolean) {
        alertFactory.confirmDialog(
            context = activity,
            analyticsTag = ErrorType.NETWORK_ERROR.analyticTag,
            title = activity.getString(R.string.error_message__network_error_title),
            message = activity.getString(R.string.error_message__network_connection_setting),
            positiveText = activity.getString(R.string.all__ok)
        ).onDismiss {
            if (isExitOnTap) activity.finish()
        }.show()
    }
}
