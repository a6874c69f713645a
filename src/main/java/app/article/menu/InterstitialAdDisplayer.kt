/*
 * Takes an interstitial ad query result, logs a display event carrying the ad id, then starts
 * InterstitialAdActivity with the ad's stat target, url and photos. When data.item is null,
 * neither the event nor the activity start happens.
 */
package app.article.menu

import android.content.Context
import android.net.Uri
import app.analytics.EventTracker
import app.graphql3.InterstitialAdQuery
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.interstitialAd.activity.InterstitialAdActivity
import androidx.core.os.bundleOf

class InterstitialAdDisplayer(private val externalAnalyticsUtil: EventTracker) : ContextCallback {
    override fun handle(context: Context, data: InterstitialAdQuery.Interstitial_ad) {
        data.item?.run {
            val params = bundleOf(
                "adId" to id
            )
            // The event is logged before the activity is started.
            externalAnalyticsUtil.logEvent("interstitial_ad_display", params)

            context.startActivity(InterstitialAdActivity.createIntent(context,
                InterstitialAdActivity.Data(stat_target, url,
                    photos.mobile.range.data.map { item ->
                        val photo = item.sizeM.photoFragment
                        // Each photo entry becomes a PhotoInfo built from its medium-size photo
                        // fragment's src (parsed to a Uri), width and height, plus the entry's own
                        // id and pixelate flag.
                        PhotoInfo(
                            item.id,
                            Uri.parse(photo.src),
                            item.pixelate,
                            photo.width,
                            photo.height
                        )
                    })
                )
            )
        }
    }
}
