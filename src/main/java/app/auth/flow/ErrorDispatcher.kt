/*
 * Turns an error's type into what the user sees or where the app goes: a network alert, a return
 * to the splash screen or an app-store prompt for an unsupported version, or a confirm dialog for
 * a general error. handleError takes an ErrorInfo and handleErrorInfo a ParcelableErrorInfo. Both
 * follow the same three branches and differ only in which flag gates the dialog, which field gives
 * its title, and whether isExitOnTap reaches the network alert.
 */
package app.auth.flow

import android.app.Activity
import android.content.Intent
import app.compat.CompatibilityChecker
import app.error.ErrorInfo
import app.error.ErrorType
import app.ui.alert.AlertFactory
import appstore.AppStoreInteractor
import com.branotix.core.error.ParcelableErrorInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import network.NetworkConnectionAlert

class ErrorDispatcher(
    private val networkConnectionAlert: NetworkConnectionAlert,
    private val bditAlertDialog: AlertFactory,
    private val compatibilityProvider: CompatibilityChecker,
    private val appStoreInteractor: AppStoreInteractor
) {

    /**
     * Network alerts here always get false, whatever isExitOnTap says; the flag only decides
     * whether dismissing a general-error dialog finishes the activity.
     */
    fun handleError(activity: Activity, error: ErrorInfo, isExitOnTap: Boolean = false) {
        when (error.type) {
            ErrorType.NETWORK_ERROR -> {
                networkConnectionAlert.show(activity, false)
            }
            ErrorType.UN_SUPPORT_APP_VERSION_ERROR -> {
                // Outside the splash, the compatibility cache is cleared and the splash is started
                // with CLEAR_TOP, which finishes any activities above an existing splash instance
                // in the task.
                if (activity !is SplashScreenActivity) {
                    compatibilityProvider.invalidateCache()
                    val intent = Intent(activity, SplashScreenActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                } else {
                    // On the splash itself, the version dialog is shown, and dismissing it opens
                    // the store.
                    bditAlertDialog.confirmDialog(
                        context = activity,
                        analyticsTag = error.type.analyticTag,
                        title = activity.getString(R.string.error_message__app_version_not_supported_title),
                        message = activity.getString(R.string.error_message__app_version_not_supported_detail),
                        positiveText = activity.getString(R.string.error_message__update_app_version)
                    ).onDismiss {
                        // Skips the store when the activity is already finishing at dismissal
                        // time.
                        if (!activity.isFinishing) {
                            appStoreInteractor.openStore(activity)
                        }
                    }.show()
                }
            }
            ErrorType.ERROR -> {
                when {
                    // A general error is shown only when isReportable is true; otherwise nothing
                    // happens. A null reason falls back to the generic error title.
                    error.isReportable -> bditAlertDialog.confirmDialog(
                        context = activity,
                        analyticsTag = error.type.analyticTag,
                        title = error.reason ?: activity.getString(R.string.error_message__error_title),
                        message = error.message,
                        positiveText = activity.getString(R.string.all__ok)
                    ).onDismiss {
                        if (isExitOnTap) activity.finish()
                    }.show()
                }
            }
        }

    }

    /**
     * Same flow as handleError, but for a ParcelableErrorInfo, and here isExitOnTap is also passed
     * to the network alert.
     */
    fun handleErrorInfo(activity: Activity, error: ParcelableErrorInfo, isExitOnTap: Boolean) {
        when (error.type) {
            ErrorType.NETWORK_ERROR -> {
                networkConnectionAlert.show(activity, isExitOnTap)
            }
            ErrorType.UN_SUPPORT_APP_VERSION_ERROR -> {
                if (activity !is SplashScreenActivity) {
                    compatibilityProvider.invalidateCache()
                    val intent = Intent(activity, SplashScreenActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                } else {
                    bditAlertDialog.confirmDialog(
                        context = activity,
                        analyticsTag = error.type.analyticTag,
                        title = activity.getString(R.string.error_message__app_version_not_supported_title),
                        message = activity.getString(R.string.error_message__app_version_not_supported_detail),
                        positiveText = activity.getString(R.string.error_message__update_app_version)
                    ).onDismiss {
                        if (!activity.isFinishing) {
                            appStoreInteractor.openStore(activity)
                        }
                    }.show()
                }
            }
            ErrorType.ERROR -> {
                when {
                    // Here isShowAlert gates the dialog, and a null title falls back to the
                    // generic title; dismissal finishes the activity when isExitOnTap is true.
                    error.isShowAlert -> bditAlertDialog.confirmDialog(
                        context = activity,
                        analyticsTag = error.type.analyticTag,
                        title = error.title ?: activity.getString(R.string.error_message__error_title),
                        message = error.message,
                        positiveText = activity.getString(R.string.all__ok)
                    ).onDismiss {
                        if (isExitOnTap) activity.finish()
                    }.show()
                }
            }
        }
    }

}
