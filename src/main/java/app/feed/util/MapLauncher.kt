/*
 * Shows a coordinate in a map app through a geo URI whose query is the latitude and longitude
 * joined by an encoded comma. When no installed activity resolves it, the same point opens as a
 * web map search through UrlLauncher.
 */
package app.feed.util

import android.content.Context
import android.content.Intent
import android.net.Uri

internal abstract class MapLauncher {

    companion object {

        fun openLocation(context: Context, lat: Double, lng: Double) {
            val uri = Uri.parse("geo:0,0?q=${lat}%2C${lng}")
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                uri,
            )
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            } else {
                val fallbackUrl =
                    "https://www.google.com/maps/search/?api=1&query=${lat}%2C${lng}"
                UrlLauncher.openUrl(context, fallbackUrl)
            }
        }
    }
}
