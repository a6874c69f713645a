/*
 * Holds an audio id and its duration; only lastPlaySec can change after construction.
 */
package app.audio

data class AudioPlayerCommonUIState(
    val audioId: String,
    val duration: Long,
    var lastPlaySec: Long,
)
