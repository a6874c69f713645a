package debug

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import app.screen2.ScreenNamed
import com.meltatra.longtunman.BuildConfig

/**
 * The staging builds' debug view, opened from the more screen's debug row: a dialog that reports the
 * build and the screen it was opened from.
 */
class ReportDialog {

    fun show(activity: Activity, screen: ScreenNamed) {
        val report = listOf(
            "Screen: ${screen.screenName}",
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, SDK ${Build.VERSION.SDK_INT}",
            "Staging: ${BuildConfig.IS_STAGING}"
        ).joinToString("\n")
        AlertDialog.Builder(activity)
            .setTitle("Debug report")
            .setMessage(report)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
