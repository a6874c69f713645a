package com.meltatra.longtunman.feature.video.fullscreen.activity

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import app.injection2.getApplication as installedApp
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A video post's video block, tapped in the post's feed, plays the file the server keeps for it full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class VideoJobTest {

    @Test
    fun aVideoBlocksTapPlaysItsVideoFullScreen() {
        val served = TestLongTunManApplication.server.url.replace("/graphql", "/media/clip.mp4")
        signIn("+66811110002")
        val app = RuntimeEnvironment.getApplication()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-media-1", true, false, null, null))
        // The app's process comes to the foreground: on a device ProcessLifecycleOwner (started by androidx.startup's
        // provider) tells the Application, which makes the shared video player; Robolectric starts no provider.
        installedApp().onResume(ProcessLifecycleOwner.get())
        val thumbnail = waitFor("the post's video block", STEP) {
            find<NormeBexVideoView>(reading.window.decorView)?.findViewById<View>(R.id.ivThumbnail)?.takeIf { it.isShown }
        }
        click(thumbnail)
        val video = Robolectric.buildActivity(VideoActivity::class.java, waitFor("the full-screen video") { started(VideoActivity::class.java) }).setup().get()
        val player = video.requireViewById<StyledPlayerView>(R.id.vVideo)
        waitFor("the post's video in the player") { player.player?.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it == served } }
    }
}
