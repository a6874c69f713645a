/*
 * Wraps the system visual-media picker, limited to videos, behind VideoPicker. Calling launch
 * opens the picker, and the result reaches the callback as Success with the Uri or as Cancel.
 */
package videopicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.base2.BaseActivity
import app.fragment2.StatCollectFragment

class VideoPickerLauncher(
    activity: BaseActivity,
    private val callback: ActivityResultCallback<VideoPicker.Result>,
) : VideoPicker {
    private val activity: BaseActivity? = activity

    private val fragment: StatCollectFragment? = null

    /**
     * Registration runs in the constructor, so AndroidX requires this object to be built before
     * the activity reaches STARTED.
     */
    private val launcher =
        activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ::onVideoPickerResult,
        )

    override fun launch() {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }

    private fun getHostActivity(): Activity? {
        // Prefers the activity given at construction and falls back to the fragment's host
        // activity.
        return activity ?: fragment?.activity
    }

    private fun onVideoPickerResult(uri: Uri?) {
        // A null Uri means the picker closed without a choice.
        if (uri != null) {
            try {
                // Persisting read permission lets the Uri stay readable after this session; a
                // SecurityException is swallowed and Success is still reported.
                getHostActivity()?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            } catch (e: SecurityException) {
            }
            callback.onActivityResult(VideoPicker.Result.Success(uri))
        } else {
            callback.onActivityResult(VideoPicker.Result.Cancel)
        }
    }
}
