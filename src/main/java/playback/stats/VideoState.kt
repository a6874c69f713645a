package playback.stats

/**
 * What the shared video player does for the article it plays; playbackState is the player's
 * state code (1 idle, 2 buffering, 3 ready, 4 ended); isPip is the player's media session,
 * on while the video plays in picture-in-picture.
 */
data class VideoState(
    val articleId: String?,
    val playbackState: Int,
    val isMuted: Boolean,
    val isPip: Boolean,
) {
    /** The billboard's name for the fourth field. */
    val isPaused: Boolean get() = isPip
}

interface VideoPlaybackEvent
