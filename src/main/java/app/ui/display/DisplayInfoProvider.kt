/*
 * Keeps a snapshot of window size and density and answers dp-to-pixel and width-in-dp queries from
 * it. Until bindActivity is called, the values come from the system resources' display metrics.
 * bindActivity then replaces them with the activity's window size, which excludes system bars on
 * API 30 and above. Every getter reads the latest snapshot, so its results change after each bind.
 */
package app.ui.display

import android.content.Context
import android.content.res.Resources
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.appcompat.app.AppCompatActivity
import app.ui.display.WindowMetricsProvider.WindowMetricsData

/**
 * This class provides screen pixel measurements
 */
class DisplayInfoProvider : WindowMetricsProvider {
    private var displayInfo = WindowMetricsData(
        Resources.getSystem().displayMetrics.density,
        Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.heightPixels
    )

    companion object DisplayInfoFactory {

        /**
         * Get currently visible device screen dimensions (not including system bar)
         */
        fun fromContext(context: Context): WindowMetricsData {
            // If the service is missing or of another type, `as?` yields null instead of throwing,
            // and the context's resource metrics are used instead.
            val winMgr = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            return if (winMgr != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics: WindowMetrics = winMgr.currentWindowMetrics
                    // Bar space is subtracted even while the bars are hidden. For example, bounds
                    // of 1080x2400 with a 63 top inset and a 126 bottom inset give 1080x2211.
                    val insets: Insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars()
                    )
                    WindowMetricsData(
                        context.resources.displayMetrics.density,
                        windowMetrics.bounds.width() - insets.left - insets.right,
                        windowMetrics.bounds.height() - insets.bottom - insets.top
                    )
                } else {
                    // Below API 30, the default display's metrics are used as they are, with no
                    // insets subtracted.
                    val outMetrics = DisplayMetrics()
                    val display: Display = winMgr.defaultDisplay
                    display.getMetrics(outMetrics)
                    val widthPixels: Int = outMetrics.widthPixels
                    val heightPixels: Int = outMetrics.heightPixels
                    WindowMetricsData(outMetrics.density, widthPixels, heightPixels)
                }
            } else {
                WindowMetricsData(
                    context.resources.displayMetrics.density,
                    context.resources.displayMetrics.widthPixels,
                    context.resources.displayMetrics.heightPixels,
                )
            }
        }
    }


    /**
     * For example, 16 dp at density 3.0 gives 48.0 px.
     */
    override fun scaleDimension(widthDp: Float): Float = widthDp * displayInfo.density

    /**
     * Returns the width in dp. For example, 1080 px at density 2.625 gives about 411.4.
     */
    override fun getScale(): Float = displayInfo.width / displayInfo.density

    override fun bindActivity(activity: AppCompatActivity) {
        displayInfo = fromContext(activity)
    }

    val widthPixels: Float
        get() = displayInfo.width.toFloat()
}
