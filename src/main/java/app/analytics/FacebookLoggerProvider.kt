/*
 * Creates the Facebook app-events logger lazily, so it is not built until first use.
 */
package app.analytics

import android.content.Context
import com.facebook.appevents.AppEventsLogger

class FacebookLoggerProvider(private val appContext: Context) {
    val logger : AppEventsLogger by lazy { AppEventsLogger.newLogger(appContext) }
}
