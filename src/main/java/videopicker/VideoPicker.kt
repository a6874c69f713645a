/*
 * Describes a video-picking action and its outcome: cancelled, or a picked Uri.
 */
package videopicker

import android.net.Uri

interface VideoPicker {
    fun launch()

    sealed class Result {
        data object Cancel : Result()

        data class Success(
            val videoUri: Uri,
        ) : Result()
    }
}
