/*
 * Opens a URL with an ACTION_VIEW intent. If no activity can handle it, the
 * ActivityNotFoundException is caught and nothing happens, so callers get no sign that it failed.
 */
package app.feed.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

internal abstract class UrlLauncher {

    companion object {

        fun openUrl(context: Context, url: String) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    url,
                ),
            )
            try {
                context.startActivity(
                    intent,
                )
            } catch (e: ActivityNotFoundException) {
                // do nothing
            }
        }
    }
}
