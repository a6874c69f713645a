package com.meltatra.longtunman.feature.service.audio

import android.content.ComponentName
import app.injection2.getApplication as installedApp
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 12: an audio post's audio plays in the app's audio service, the file the server keeps for it. */
@RunWith(RobolectricTestRunner::class)
class AudioJobTest {

    @Test
    fun anAudioPostPlays() {
        val served = TestLongTunManApplication.server.url.replace("/graphql", "/media/tone.mp3")
        signInAs("+66811110002")
        runsTheAudioService()
        val audioClient = installedApp().audioClient
        val states = audioClient.playbackState.test()
        audioClient.startAudio("feed:article:article-media-2", "audio-media-2", "article-media-2", served, "Bangkok Travel Notes", "Sounds of the river market", null, 0L, 1000L)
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
