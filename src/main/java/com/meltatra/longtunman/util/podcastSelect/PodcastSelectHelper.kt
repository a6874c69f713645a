package com.meltatra.longtunman.util.podcastSelect

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system document picker for one audio file. Built while the activity is created, as
 * AndroidX result launchers must be. Read access is kept so that the upload, which runs later,
 * can still open the file.
 */
class PodcastSelectHelper(
    private val activity: ComponentActivity,
    private val callback: (IPodcastSelectHelper.Result?) -> Unit,
) : IPodcastSelectHelper {

    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.OpenDocument(), ::onPicked)

    override fun launch() {
        launcher.launch(arrayOf("audio/*"))
    }

    private fun onPicked(uri: Uri?) {
        if (uri == null) {
            callback(IPodcastSelectHelper.Result.Cancel)
            return
        }
        // A provider that grants no persistable permission still hands over the pick.
        try {
            activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
        }
        callback(IPodcastSelectHelper.Result.Success(uri))
    }
}
