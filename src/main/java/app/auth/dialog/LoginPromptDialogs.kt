/*
 * Shows the dialog told to the user when the session is unauthenticated, with a button that opens
 * LoginRegisterNavActivity. Each public method shows the same title, detail and login-button
 * strings under the key "back_to_login_menu". They differ in how the dialog is built and whether a
 * cancel button exists. Every positive callback goes to a private helper that builds the login
 * intent with LoginRegisterNavActivity.createIntent and starts it from the caller's context.
 */
package app.auth.dialog

import app.ui.alert.AlertFactory
import android.app.Activity
import android.content.Context
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import app.screen.BaseActivity as AppActivity

class LoginPromptDialogs(
    private val alertDialog: AlertFactory
) {
    /**
     * Has no negative button and takes no cancel callback, so the only action offered is going to
     * login.
     */
    fun showUnauthenticatedDialog(activity: Activity) {
        alertDialog.confirmDialog(
            activity,
            analyticsTag = "back_to_login_menu",
            title = activity.getString(R.string.authen_error__dialog_unauthenticated_title),
            message = activity.getString(R.string.authen_error__dialog_unauthenticated_detail),
            positiveText = activity.getString(R.string.authen_error__dialog_login)
        )
            .setPositiveCallback { startLoginFromActivity(activity) }
            .show()
    }

    /**
     * Builds the dialog by hand from a plain Context, so it also works where no Activity type is
     * at hand. It passes alertDialog.externalAnalytics so the builder gets the same analytics
     * object and tag as the factory-made dialogs.
     */
    fun showUnauthenticatedDialogWithCancel(
        context: Context,
        doOnCancel: () -> Unit
    ) {
        // Positional arguments: context, an unset slot, title, detail, login text and cancel text,
        // then two unset slots, the tag and the analytics object.
        AlertFactory.AlertDialogBuilder(
            context,
            null,
            context.getString(R.string.authen_error__dialog_unauthenticated_title),
            context.getString(R.string.authen_error__dialog_unauthenticated_detail),
            context.getString(R.string.authen_error__dialog_login),
            context.getString(R.string.all__cancel),
            null,
            null,
            "back_to_login_menu",
            alertDialog.externalAnalytics
        )
            .setPositiveCallback { startLoginFromContext(context) }
            .setNegativeCallback {
                // The caller's cancel action is wired only to the negative button.
                doOnCancel.invoke()
            }
            .show()
    }

    fun showUnauthenticatedDialogFromFragment(
        activity: AppActivity,
        doOnCancel: () -> Unit
    ) {
        // Takes the app.screen BaseActivity because decisionDialog is called with that type; the
        // cancel label is passed through the parameter named onClickCancel.
        alertDialog.decisionDialog(
            activity,
            dialogKey = "back_to_login_menu",
            title = activity.getString(R.string.authen_error__dialog_unauthenticated_title),
            message = activity.getString(R.string.authen_error__dialog_unauthenticated_detail),
            positiveButton = activity.getString(R.string.authen_error__dialog_login),
            onClickCancel = activity.getString(R.string.all__cancel)
        )
            .setPositiveCallback { startLoginFromFragment(activity) }
            .setNegativeCallback { doOnCancel.invoke() }
            .show()
    }

    /**
     * The three launch helpers have the same body and differ only in the receiver type, which
     * matches each public method's parameter.
     */
    private fun startLoginFromFragment(context: AppActivity) {
        val intent =
            LoginRegisterNavActivity.createIntent(
                context
            )
        context.startActivity(intent)
    }

    private fun startLoginFromContext(context: Context) {
        val intent =
            LoginRegisterNavActivity.createIntent(
                context
            )
        context.startActivity(intent)
    }

    private fun startLoginFromActivity(context: Activity) {
        val intent =
            LoginRegisterNavActivity.createIntent(
                context
            )
        context.startActivity(intent)
    }
}
