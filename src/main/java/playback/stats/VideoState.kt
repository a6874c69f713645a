package playback.stats

/**
 * What the shared video player does for the article it plays; playbackState is the player's
 * state code (1 idle, 2 buffering, 3 ready, 4 ended).
 */
data class VideoState(
    val articleId: String?,
    val playbackState: Int,
    val isMuted: Boolean,
    val isPaused: Boolean,
) { val isPip: Boolean get() = isPaused } // the media session's state, on while the video plays in picture-in-picture

interface VideoPlaybackEvent
