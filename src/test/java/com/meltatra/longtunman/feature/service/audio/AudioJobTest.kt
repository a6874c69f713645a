package com.meltatra.longtunman.feature.service.audio

import android.content.ComponentName
import android.view.View
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import app.injection2.getApplication as installedApp
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 12: an audio post's audio block, tapped in the post's feed, plays the file the server keeps for it in the app's audio service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AudioJobTest {

    @Test
    fun anAudioBlocksListenPlaysItsAudio() {
        val served = TestLongTunManApplication.server.url.replace("/graphql", "/media/tone.mp3")
        signIn("+66811110002")
        runsTheAudioService()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(RuntimeEnvironment.getApplication(), "article-media-2", true, false, null, null))
        val listen = waitFor("the post's audio block", STEP) {
            find<NormeBexAudioView>(reading.window.decorView)?.findViewById<View>(R.id.vListenNow)?.takeIf { it.isShown }
        }
        val states = installedApp().audioClient.playbackState.test()
        click(listen)
        waitFor("the post's audio playing") {
            states.values().lastOrNull()?.takeIf { it.isPlaying && it.audioPlayingInfo?.playingAudioArticleId == "article-media-2" && it.audioPlayingInfo?.url == served }
        }
    }

    /** The system's part: a bind to the app's AudioService reaches the service, created as the system creates it. */
    private fun runsTheAudioService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.onBind(null))
    }
}
