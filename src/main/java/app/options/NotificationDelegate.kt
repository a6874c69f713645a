package app.options

import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.error.ErrorMapper
import app.helper.NotificationHelper
import app.repository.NotificationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The notification screen's options: "mark all as read" acknowledges every notification on the
 * server. The suppliers return null once the activity is destroyed or the fragment detached, so a
 * failure that arrives after the screen is gone is dropped instead of shown on a dead host.
 */
class NotificationDelegate(
    private val notificationManager: NotificationRepository,
    private val errorDialogHandler: ErrorDispatcher,
    private val getActivity: () -> BaseActivity?,
    private val getFragment: () -> Fragment?,
    private val getSource: () -> String?
) : NotificationHelper {

    override fun markAllAsRead() {
        notificationManager.markNotificationsRead()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { error ->
                val activity = getActivity()
                if (activity != null && getFragment() != null) {
                    errorDialogHandler.handleError(activity, ErrorMapper.toErrorInfo(error))
                }
            })
    }
}
