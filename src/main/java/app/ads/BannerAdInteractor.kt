package app.ads

import android.content.Context
import androidx.fragment.app.Fragment
import ad.AdView
import app.banner.BannerActionListener
import app.debug.stats.DebugStatStore
import com.google.android.gms.ads.AdSize
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData

/**
 * The banner ad slots of a screen: each slot gets its view, kept by the slot's local id, built in the screen's context
 * while the screen is there (the getters give null once it is gone). No ad network is reached here (ads are not
 * rebuilt), so a slot's view shows nothing until an ad's data is bound to it.
 */
class BannerAdInteractor(
    private val getContext: () -> Context?,
    private val getFragment: () -> Fragment?,
    private val debugManager: DebugStatStore
) {
    private val adViews = HashMap<String, AdView>()

    fun createAdView(id: String, adUnitId: String, adSize: AdSize): AdView? {
        val context = getContext() ?: return null
        return adViews.getOrPut(id) { AdView(context) }
    }

    /** An ad's data that came in for a slot: the screen, where it shows ads in its list, takes it into its ad item. */
    fun updateViewData(viewData: FeedAdViewData) {
        (getFragment() as? BannerActionListener)?.bindAd(viewData)
    }

    /** The screen pauses or resumes: no ad network runs here, so there is no ad to pause or resume. */
    fun pause() {}

    fun resume() {}

    /** The screen's view is gone: its slots' views are dropped. */
    fun destroy() = adViews.clear()
}
