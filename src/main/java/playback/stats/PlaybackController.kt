/*
 * Declares the contract a video player keeps: play starts a clip in a player view, canPlay reports
 * beforehand whether that start would go ahead, and Data describes what is playing.
 */
package playback.stats

import android.net.Uri
import com.google.android.exoplayer2.ui.StyledPlayerView

interface PlaybackController {

    /**
     * Snapshot of the current playback; the playing view is remembered only by its hash code.
     */
    data class Data(
        val playingArticleId: String?,
        val playingStatTarget: String?,
        val hashcodePlayingView: Int?,
        val originVideoWidth: Int?,
        val originVideoHeight: Int?,
        val duration: Long,
        val isPendingSeek: Boolean
    )

    fun play(
        statTarget: String?,
        articleId: String,
        uri: Uri,
        view: StyledPlayerView,
        isManualPlayback: Boolean,
        bypassAutoPlayCheck: Boolean,
        originVideoWidth: Int?,
        originVideoHeight: Int?,
        force: Boolean,
        duration: Long
    )

    fun canPlay(
        force: Boolean,
        view: StyledPlayerView,
        bypassAutoPlayCheck: Boolean
    ): Boolean
}
