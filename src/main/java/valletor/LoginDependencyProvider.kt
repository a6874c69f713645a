/*
 * Supplies login code with two values. One is the screen density, width and height packed into
 * ImageSizes, read from a context's display info. The other is the Facebook LoginManager
 * singleton.
 */
package valletor

import android.content.Context
import com.facebook.login.LoginManager
import app.ui.display.DisplayInfoProvider
import app.business.data.ImageSizes

object LoginDependencyProvider {

    fun buildPreferenceStore(appContext: Context): ImageSizes {
        val windowMetrics = DisplayInfoProvider.fromContext(appContext)
        return ImageSizes(
            density = windowMetrics.density,
            widthPx = windowMetrics.width,
            heightPx = windowMetrics.height,
        )
    }

    fun getFacebookLoginManager(): LoginManager = LoginManager.getInstance()
}
