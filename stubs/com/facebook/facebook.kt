// Stands in for com.facebook.FacebookSdk under the obfuscated name the tree calls it by (e_2: m
// getApplicationContext, n getApplicationId, q getAutoLogAppEventsEnabled, x getGraphApiVersion): hands on to the
// served Facebook SDK.
package com.facebook

import android.content.Context

object e_2 {
    @JvmStatic fun m(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun n(): String = FacebookSdk.getApplicationId()
    @JvmStatic fun q(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
    @JvmStatic fun x(): String = FacebookSdk.getGraphApiVersion()
}
