package com.meltatra.longtunman.util.podcastSelect

import android.net.Uri

/**
 * Picks one audio file for a podcast; the host gets the file's URI, or Cancel when the picker
 * closes without one.
 */
interface IPodcastSelectHelper {
    fun launch()

    sealed class Result {
        data object Cancel : Result()

        data class Success(val uri: Uri) : Result()
    }
}
