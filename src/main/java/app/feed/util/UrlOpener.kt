/*
 * Passes a url to the host's urlInteractor, and does nothing when that interactor is null.
 */
package app.feed.util

import com.meltatra.longtunman.util.CustomTabsURLSpan

internal object UrlOpener {
    @JvmStatic
    fun openUrl(host: CustomTabsURLSpan.CustomTabsHost, url: String) {
        host.urlInteractor?.accept(url)
    }
}
