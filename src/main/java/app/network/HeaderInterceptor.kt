/*
 * Adds fixed client headers to every OkHttp request: OS release, app version, display language and
 * device id. A location-permission header and an A/B-testing header are added only when their
 * providers return non-null. The request is copied with newBuilder and the copy is sent on.
 */
package app.network

import android.os.Build
import app.data.remote.ABTestingRepository
import location.LocationInfoProvider
import app.prefs.AppPreferences
import com.meltatra.longtunman.R
import localization.LocaleManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val languageManager: LocaleManager,
    private val sharedPrefUtil: AppPreferences,
    private val locationInfoProvider: LocationInfoProvider,
    private val aBTestingManager: ABTestingRepository
) : Interceptor {

    /**
     * Read from preferences on the first request, then reused for this interceptor's lifetime.
     */
    private val deviceId by lazy(sharedPrefUtil::getUniqueId)

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader(
                "X-Platform",
                String.format("Android-%s", Build.VERSION.RELEASE),
            )
            .addHeader(
                "X-App",
                String.format("Examplehub-%s", "43.0.5")
            )
            .addHeader(
                "X-Language",
                languageManager.getLocalizedContext().getString(R.string.app_display_language)
            )
            .addHeader("X-Device-Id", deviceId)

        locationInfoProvider.locationPermission?.let {
            // Skipped when the permission is null.
            requestBuilder.addHeader("X-Location-Permission", it.id)
        }

        aBTestingManager.getHeader()?.let {
            // Both the header name and its value come from the repository.
            requestBuilder.addHeader(it.key, it.value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
