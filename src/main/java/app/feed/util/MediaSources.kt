/*
 * Builds an ExoPlayer MediaSource for a URI and picks the streaming format from substring checks
 * on the URI's last path segment. All three formats fetch over HTTP through one shared data source
 * factory carrying the app's user agent.
 */
package app.feed.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

abstract class MediaSources {
    companion object {
        /**
         * Creates a media source for the uri, chosen by its last path segment
         * If it contains mp3 or mp4
         * - Return a progressive media source
         * If it contains m3u8
         * - Return HlsMediaSource
         * Otherwise
         * - Return DashMediaSource
         * */
        fun createMediaSource2(context: Context, uri: Uri): MediaSource {
            val userAgent = Util.getUserAgent(context, "Sampleapp")
            // A null segment becomes empty, matches no check and falls through to DASH. The checks
            // are substring matches in a fixed order, so a segment like clip.mp4.m3u8 is treated
            // as progressive because mp4 is tested first.
            val urlString = uri.lastPathSegment ?: ""

            val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)

            val mediaItem = MediaItem.fromUri(uri)

            return if (urlString.contains("mp3") || urlString.contains("mp4")) {
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            } else if (urlString.contains("m3u8")) {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            } else {
                // DASH uses the factory twice: through the chunk source for media segments, and as
                // the second argument for fetching the manifest.
                DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(dataSourceFactory),
                    dataSourceFactory
                ).createMediaSource(mediaItem)
            }
        }
    }
}
