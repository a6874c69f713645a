/*
 * Implements AlertFactory by showing custom snackbars and building AlertDialogBuilder instances,
 * with one ExternalAnalyticsUtil shared by all of them. showSnackBar creates a Material Snackbar
 * and replaces its content with a bound SnackbarView. When an action is given, it wires that
 * action to log the click, run the callback and dismiss. The snackbar is then handed to
 * SnackbarQueue rather than shown directly. The four alert methods differ only in whether context
 * or activity is set and which of cancel text, custom view and button type they pass.
 */
package app.feed.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.analytics.EventTracker as AnalyticsEvent
import app.analytics.ExternalAnalyticsUtil
import app.snackbar.SnackbarQueue
import app.ui.alert.AlertFactory
import app.ui.alert.AlertFactory.AlertDialogBuilder
import app.ui.alert.AlertFactory.ButtonColor
import app.ui.alert.AlertFactory.SnackBarAction
import app.ui.alert.ButtonType
import com.google.android.material.snackbar.Snackbar
import com.meltatra.longtunman.common.snackbar.view.SnackbarView

internal class MessageDisplayer(override val externalAnalytics: ExternalAnalyticsUtil) : AlertFactory {
    override fun showSnackBar(
        context: Context,
        parentView: View,
        message: String,
        color: ButtonColor,
        duration: Int,
        action: SnackBarAction?
    ) {
        // The duration is passed through unchanged. The message is bound again into snackbarView
        // below, because the default snackbar content is removed.
        val snackbar = Snackbar.make(parentView, message, duration)
        val snackbarView = SnackbarView(context)
        // actionButton stays null when there is no action or the action has no actionText. A stat
        // is converted only when present.
        val actionButton =
            action?.actionText?.let {
                SnackbarView.Data.ActionButton(
                    it.text,
                    it.stat?.let { stat  ->
                        SnackbarView.Data.StatAction(
                            stat.statActionDto,
                            stat.statTarget
                        )
                    }
                )
            }
        snackbarView.bindData("", SnackbarView.Data(message, actionButton, color))

        // The listener is attached only when an action exists, so a snackbar without one has no
        // click handling.
        if (action != null) {
            snackbarView.setupViewListener(object : SnackbarView.SnackbarListener {
                override fun onAction() {
                    // The click is logged first, tagged with actionClickedTag and the action
                    // view's simple class name. Only then does the callback run.
                    externalAnalytics.logViewClick(
                        AnalyticsEvent.ViewClickEvent(
                            action.actionClickedTag,
                            snackbarView.actionView.javaClass.simpleName,
                        )
                    )
                    action.callbackOnActionClicked.invoke()
                    // The snackbar is dismissed after the callback returns.
                    snackbar.dismiss()
                }
            })
        }

        // The result of getView() must be a ViewGroup or the cast throws. Padding, existing children and
        // background (0, transparent) are cleared so only snackbarView shows.
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.removeAllViews()
        snackbarLayout.setBackgroundColor(0)
        snackbarLayout.addView(snackbarView)
        // Display timing is left to SnackbarQueue. Nothing here calls show.
        SnackbarQueue.enqueue(snackbar)
    }

    override fun createActivityAlert(
        activity: Activity,
        type: String,
        title: String,
        message: String?,
        txtConfirm: String?,
        buttonType: ButtonType
    ): AlertDialogBuilder {
        // This is the activity-only builder: the context is a typed null, and no cancel text or
        // custom view is passed.
        return AlertDialogBuilder(
            null as Context?,
            activity,
            title,
            message,
            txtConfirm,
            null,
            null,
            buttonType,
            type,
            externalAnalytics
        )
    }

    override fun createContextAlertWithAction(
        context: Context,
        type: String,
        title: String?,
        message: String?,
        txtConfirm: String,
        txtCancel: String,
        buttonType: ButtonType?
    ): AlertDialogBuilder {
        // This is the context-based variant: the activity is null and no custom view is passed,
        // but the cancel text and button type are.
        return AlertDialogBuilder(
            context,
            null as Activity?,
            title,
            message,
            txtConfirm,
            txtCancel,
            null,
            buttonType,
            type,
            externalAnalytics
        )
    }

    override fun createActivityAlertWithView(
        activity: Activity,
        type: String,
        title: String?,
        message: String?,
        txtConfirm: String,
        txtCancel: String,
        view: View
    ): AlertDialogBuilder {
        // This is the only variant that passes a custom view. The button type is null here.
        return AlertDialogBuilder(
            null as Context?,
            activity,
            title,
            message,
            txtConfirm,
            txtCancel,
            view,
            null,
            type,
            externalAnalytics
        )
    }

    override fun createActivityAlertWithAction(
        activity: Activity,
        type: String,
        title: String?,
        message: String?,
        txtConfirm: String,
        txtCancel: String,
        buttonType: ButtonType?
    ): AlertDialogBuilder {
        // Same as createActivityAlert, but it also passes cancel text.
        return AlertDialogBuilder(
            null as Context?,
            activity,
            title,
            message,
            txtConfirm,
            txtCancel,
            null,
            buttonType,
            type,
            externalAnalytics
        )
    }
}
