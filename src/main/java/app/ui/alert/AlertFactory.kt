/*
 * Declares how snack bars and alert dialogs are created, and supplies the dialog builder that the
 * alerts share. Callers get an AlertDialogBuilder, chain callback setters on it and call show.
 * show builds a Material dialog on the held activity, or on the plain context when no activity is
 * held. The first button click logs an "alert:<type>:positive" or "alert:<type>:negative" event
 * through externalAnalytics and runs the matching callback once. The dismiss callback runs on
 * every close.
 */
package app.ui.alert

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.EventTracker
import app.analytics.ExternalAnalyticsUtil
import app.resources.AlertColors
import app.resources.AlertDrawables
import com.branotix.sink.models.StatActionDto

interface AlertFactory {

  /**
   * The default dialog helpers below pass this to every builder they create.
   */
  val externalAnalytics: ExternalAnalyticsUtil

  data class ActionButton(val text: String, val stat: StatAction?)

  data class StatAction(val statActionDto: StatActionDto.ActionType, val statTarget: String)

  /**
   * Each colour carries a drawable resource id; snackBar uses BLUE when no colour is given.
   */
  enum class ButtonColor(val drawableRes: Int) {
    BLUE(AlertDrawables.blue), RED(AlertDrawables.red)
  }

  data class SnackBarAction(
      val actionText: ActionButton,
      val actionClickedTag: String,
      val callbackOnActionClicked: () -> Unit)

  fun showSnackBar(
      context: Context,
      parentView: View,
      message: String,
      color: ButtonColor,
      duration: Int,
      action: SnackBarAction?)

  /**
   * showSnackBar with its defaults, as the Kotlin callers call it: blue, duration 0 and no action.
   */
  fun snackBar(
      context: Context,
      parentView: View,
      message: String,
      color: ButtonColor = ButtonColor.BLUE,
      duration: Int = 0,
      action: SnackBarAction? = null) = showSnackBar(context, parentView, message, color, duration, action)

  fun createContextAlertWithAction(
      context: Context,
      buttonNameTag: String,
      title: String?,
      message: String?,
      positiveButton: String,
      negativeButton: String,
      buttonType: ButtonType?
  ): AlertDialogBuilder

  fun createActivityAlertWithAction(
      context: Activity,
      buttonNameTag: String,
      title: String?,
      message: String?,
      positiveButton: String,
      negativeButton: String,
      buttonType: ButtonType?
  ): AlertDialogBuilder

  fun createActivityAlertWithView(
      context: Activity,
      buttonNameTag: String,
      title: String?,
      message: String?,
      positiveButton: String,
      negativeButton: String,
      view: View
  ): AlertDialogBuilder

  /**
   * A one-button alert; its clicks are logged under analyticsTag.
   */
  fun confirmDialog(context: Activity, analyticsTag: String, title: String, message: String?, positiveText: String) =
      AlertDialogBuilder(context, context, title, message, positiveText, null, null, null, analyticsTag, externalAnalytics)

  /**
   * A two-button alert (one button when onClickCancel, the cancel label, is null); its clicks are logged under dialogKey.
   */
  fun decisionDialog(activity: Activity, dialogKey: String, title: String, message: String, positiveButton: String, onClickCancel: String?) =
      AlertDialogBuilder(activity, activity, title, message, positiveButton, onClickCancel, null, null, dialogKey, externalAnalytics)

  /**
   * Both button labels may be null, and buildDialog adds no button for a null label; unlike the
   * other create methods, buttonType cannot be null here.
   */
  fun createActivityAlert(
      activity: Activity,
      title: String,
      message: String,
      positiveButton: String?,
      negativeButton: String?,
      buttonType: ButtonType
  ): AlertDialogBuilder


  /**
   * type becomes the middle part of every logged click key. context and activity are both kept
   * because show prefers activity and uses context only when activity is null.
   */
  class AlertDialogBuilder(
      private var context: Context?,
      private var activity: Activity?,
      private var title: String?,
      private var message: String?,
      private var positiveButton: String?,
      private var negativeButton: String?,
      private var view: View?,
      private var action: ButtonType?,
      private val type: String,
      private val externalAnalytics: ExternalAnalyticsUtil
  ) {

    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null
    /**
     * Unlike the two click callbacks, this one is never cleared after a click, so it still runs
     * when the dialog closes.
     */
    private var dismissCallback: (() -> Unit)? = null

    private fun buildDialog(context: Context) {
      // The dialog is not cancelable, so back presses and outside taps leave it open. It closes
      // through its buttons, and each close fires dismissCallback after any click callback has
      // run.
      com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
          .setTitle(title)
          .setMessage(message)
          .setView(view)
          .setOnDismissListener { dismissCallback?.invoke() }
          .setCancelable(false)
          .apply {
            positiveButton?.let {
              setPositiveButton(it) { dialog, i -> onButtonClicked(dialog, i) }
            }
            negativeButton?.let {
              setNegativeButton(it) { dialog, i -> onButtonClicked(dialog, i) }
            }
          }.show().apply {
            // The highlight is applied after show because the buttons exist only once the dialog
            // is shown. action.button must name a button whose label was non-null, since getButton
            // is called with it.
            action?.let { action ->
              val buttonColor = ContextCompat.getColor(context, AlertColors.highlightedButton)
              getButton(action.button).setTextColor(buttonColor)
            }
          }
    }

    /**
     * This flag is set on the first click and never reset, so one builder handles at most one
     * click. If the same builder is shown again, its buttons still close the dialog but log and
     * call nothing.
     */
    private var handled = false

    private fun onButtonClicked(
        dialog: DialogInterface,
        callbackTag: Int
    ) {
      if (!handled) {
        handled = true
        // For example, with type "remove" a positive click logs "alert:remove:positive" and then
        // runs positiveCallback; any other button id sets handled but logs nothing.
        when (callbackTag) {
          DialogInterface.BUTTON_NEGATIVE -> {
            externalAnalytics.logViewClick(
                EventTracker.ViewClickEvent("alert:$type:negative", AlertFactory::class.java.simpleName))
            negativeCallback?.invoke()
          }
          DialogInterface.BUTTON_POSITIVE -> {
            externalAnalytics.logViewClick(
                EventTracker.ViewClickEvent("alert:$type:positive", AlertFactory::class.java.simpleName))
            positiveCallback?.invoke()
          }
        }
        // Clearing these drops the held references once a click is handled; because activity is
        // now null, a later show uses context.
        activity = null
        positiveCallback = null
        negativeCallback = null
      }
    }

    /**
     * Callbacks are read when a button is clicked, so they may be set before or after show. Each
     * setter replaces the earlier callback and returns this for chaining.
     */
    fun setPositiveCallback(function: () -> Unit): AlertDialogBuilder {
      positiveCallback = function
      return this
    }

    fun onConfirm(function: () -> Unit): AlertDialogBuilder = setPositiveCallback(function)

    fun onDismiss(function: () -> Unit): AlertDialogBuilder {
      dismissCallback = function
      return this
    }

    fun setNegativeCallback(function: () -> Unit): AlertDialogBuilder {
      negativeCallback = function
      return this
    }

    /**
     * If activity is set but finishing, let yields Unit, which is non-null, so the elvis branch is
     * skipped and no dialog appears; context is used only when activity is null.
     */
    fun show() {
      activity?.let {
        if (!it.isFinishing) {
          buildDialog(it)
        }
      } ?: kotlin.run { context?.let { buildDialog(it) } }
    }
  }
}
