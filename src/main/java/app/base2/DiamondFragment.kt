/*
 * Abstract screen base that builds on LocationFragment with a fixed set of footer keys. It
 * disposes the stop disposable on both onStop and onDestroy. As a StatusCallback, it answers
 * status changes with a banner snackbar while the screen is not finishing.
 */
package app.base2

import android.view.View
import app.billing.PurchaseManager
import app.billing.StatusCallback
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import app.feed12.DiamondTransferFragment

abstract class DiamondFragment : LocationFragment(), StatusCallback {
    /**
     * Lateinit: it must be assigned before first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var diamondManager: PurchaseManager

    /**
     * A fixed array is spread into a list, so each subclass gets these seven keys in this order
     * unless it overrides the property again.
     */
    override val footerItems: List<PersistentFooterView.FooterKey> = listOf(
        *arrayOf(
            PersistentFooterView.FooterKey.INTERNET,
            PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
            PersistentFooterView.FooterKey.PODCAST,
            PersistentFooterView.FooterKey.DEBUG,
            PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
            PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
            PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC
        )
    )

    override fun onDestroy() {
        // Disposed before super.onDestroy(), while the base class still holds its state.
        getStopDisposable().dispose()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Disposal runs after super.onStop(). The loading state is then cleared, so a stopped
        // screen never keeps showing loading.
        getStopDisposable().dispose()
        setLoading(false)
    }

    override fun onStatusChanged(diamondTransferFragment: DiamondTransferFragment) {
        // The snackbar is skipped once the screen is finishing. The DiamondTransferFragment
        // argument is not read.
        if (!this.isFinishing()) {
            val bditAlertDialog = bditAlertDialog
            val contentRootView: View = getContentRootView()
            val string: String = this.getString(R.string.banner__diamond_sent)
            bditAlertDialog.snackBar(this, contentRootView, string)
        }
    }
}
