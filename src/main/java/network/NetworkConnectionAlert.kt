package network

import android.app.Activity
import app.ui.alert.AlertFactory
import app.ui.alert.ButtonType
import com.meltatra.longtunman.R

/**
 * The dialog for a request that failed for want of a connection.
 */
class NetworkConnectionAlert(private val alertFactory: AlertFactory) {

    /**
     * With isExitOnTap the activity finishes when the dialog's button is tapped.
     */
    fun show(activity: Activity, isExitOnTap: Boolean) {
        alertFactory.createActivityAlert(
            activity,
            activity.getString(R.string.error_message__network_error_title),
            activity.getString(R.string.error_message__network_connection_setting),
            activity.getString(R.string.all__ok),
            null,
            ButtonType.ButtonPositive,
        ).setPositiveCallback {
            if (isExitOnTap) activity.finish()
        }.show()
    }
}
