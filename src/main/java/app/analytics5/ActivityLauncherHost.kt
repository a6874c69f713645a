package app.analytics5

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher

/**
 * An activity that hosts result launchers: it keeps bundles by key beside its instance state, so a
 * launcher finds its state again after recreation, and hears of results nothing handled.
 */
interface ActivityLauncherHost {
    fun getSavedBundle(key: String): Bundle?

    fun saveBundle(key: String, bundle: Bundle)

    fun cropLauncher(): ActivityResultLauncher<*>?

    fun onResultIgnored(requestCode: Int, resultCode: Int, result: Intent?)
}
