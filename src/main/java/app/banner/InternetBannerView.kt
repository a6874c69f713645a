/*
 * Shows a full-width internet-status banner inside a snackbar view and forwards its action button
 * to the hosting activity. At construction the layout is inflated into this view, and the host
 * activity is looked up as a listener. The message is chosen once from the current connection
 * state and is not refreshed later. Clicks reach onAction through the snackbar listener registered
 * in init.
 */
package app.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.trackClick
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.snackbar.view.SnackbarView
import app.binding.InternetConnectionErrorBinding
import app.injection2.ApplicationHolder
import network.ConnectionChecker
import app.ui.alert.AlertFactory
import app.listener.ContextUtils

class InternetBannerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
	PersistentFooterView.FooterViewData,
	SnackbarView.SnackbarListener {

	private val binding = InternetConnectionErrorBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * Identifies this banner to the persistent footer as its internet entry.
	 */
	override val key = PersistentFooterView.FooterKey.INTERNET

	private var listener: BannerActionListener? = null

	/**
	 * Implement this on any [Activity] which has [InternetBannerView] on it
	 */
	interface BannerActionListener {
		fun onBannerAction()
	}

	init {
		layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
		// Null when the host activity does not implement BannerActionListener; clicks are then
		// only tracked.
		listener = ContextUtils.getActivity(this) as? BannerActionListener
		binding.snackbarView.setupViewListener(this)
		showConnectionMessage()
	}

	/**
	 * Called when the user clicks on the action button in the banner.
	 */
	override fun onAction() {
		trackClick(binding.snackbarView.actionView, "snackbar_internet")
		listener?.onBannerAction()
	}

	private fun showConnectionMessage() {
		val connectionChecker = ApplicationHolder.getApplication().internetUtil.get()
		// When connected, the second value is null, so no action button is built; otherwise the
		// network-settings label becomes the action.
		val data = if (connectionChecker.getConnected()) {
			Pair(
				context.getString(R.string.banner__no_internet),
				null
			)
		} else {
			Pair(
				context.getString(R.string.banner__wait_internet),
				context.getString(R.string.error_message__network_connection_setting)
			)
		}

		val actionButton = data.second?.let {
			SnackbarView.Data.ActionButton(
				it,
				null
			)
		}

		val snackbarData = SnackbarView.Data(
			data.first,
			actionButton,
			AlertFactory.ButtonColor.BLUE
		)

		binding.snackbarView.bindData("", snackbarData)
	}
}
