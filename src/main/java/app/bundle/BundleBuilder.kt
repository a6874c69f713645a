/*
 * Fills one Bundle through putString; build hands back that same instance.
 */
package app.bundle

import android.os.Bundle

class BundleBuilder {

    private val bundle = Bundle()

    fun build(): Bundle {
        return bundle
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }
}
