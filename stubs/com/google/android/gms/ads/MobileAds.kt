// Stand-in for the play-services-ads-api classes the tree calls (MobileAds, AdSize), which the registry does not
// serve. Ads are not rebuilt: initialize does nothing, and AdSize carries the standard banner sizes.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic fun initialize(context: Context, listener: OnInitializationCompleteListener) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
