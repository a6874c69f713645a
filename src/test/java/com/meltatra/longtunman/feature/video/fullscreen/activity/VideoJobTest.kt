package com.meltatra.longtunman.feature.video.fullscreen.activity

import androidx.lifecycle.ProcessLifecycleOwner
import app.injection2.getApplication as installedApp
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.open
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 13: a video post's video plays full screen, the file the server keeps for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class VideoJobTest {

    @Test
    fun aPostsVideoPlaysFullScreen() {
        val served = TestLongTunManApplication.server.url.replace("/graphql", "/media/clip.mp4")
        signInAs("+66811110002")
        // The app's process comes to the foreground: on a device ProcessLifecycleOwner (started by androidx.startup's
        // provider) tells the Application, which makes the shared video player; Robolectric starts no provider.
        installedApp().onResume(ProcessLifecycleOwner.get())
        val video = open(VideoActivity::class.java, VideoActivity.createIntent(RuntimeEnvironment.getApplication(), "article-media-1", "feed:article:article-media-1"))
        val player = video.requireViewById<StyledPlayerView>(R.id.vVideo)
        waitFor("the post's video in the player") { player.player?.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it == served } }
    }
}
