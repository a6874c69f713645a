// Stand-in for play-services-ads-api's initialization listener and status (not served): the types that
// MobileAds.initialize takes.
package com.google.android.gms.ads.initialization

interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
