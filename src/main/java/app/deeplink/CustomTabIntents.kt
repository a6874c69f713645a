/*
 * Builds an Intent that opens a URI in a Custom Tab whose toolbar uses the app's warm gray color.
 * The string variant parses the URL and passes it to the Uri variant.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R

abstract class CustomTabIntents {

    companion object {

        fun buildIntent(context: Context, uri: Uri): Intent {
            val customTabsIntent =
                CustomTabsIntent
                    .Builder()
                    .setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams
                            .Builder()
                            .setToolbarColor(ContextCompat.getColor(context, R.color.colorWarmGray1))
                            .build(),
                    ).build()
            // Setting the URI as the intent data makes it the page the tab loads. Nothing here
            // starts the intent, so the caller must launch it.
            return customTabsIntent.intent.apply {
                data = uri
            }
        }

        fun buildIntentFromUrl(context: Context, url: String): Intent = buildIntent(context, url.toUri())
    }
}
