package com.meltatra.longtunman.feature.service.audio

import android.content.ComponentName
import android.view.View
import android.widget.ProgressBar
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import app.injection2.getApplication as installedApp
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.tree
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer

/**
 * Job 12: an audio post's audio block, tapped in the post's feed, plays the file the server keeps for it in the app's audio service,
 * which queues the audio the server gives to play after it and tells the server where the user stopped; the post's cover then
 * shows in the saved items, reading the player's position and states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AudioJobTest {

    @Test
    fun anAudioBlocksListenPlaysItsAudio() {
        val served = TestLongTunManApplication.server.url.replace("/graphql", "/media/tone.mp3")
        signIn("+66811110002")
        val service = runsTheAudioService()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(RuntimeEnvironment.getApplication(), "article-media-2", true, false, null, null))
        val listen = waitFor("the post's audio block", STEP) {
            find<NormeBexAudioView>(reading.window.decorView)?.findViewById<View>(R.id.vListenNow)?.takeIf { it.isShown }
        }
        val states = installedApp().audioClient.playbackState.test()
        click(listen)
        waitFor("the post's audio playing") {
            states.values().lastOrNull()?.takeIf { it.isPlaying && it.audioPlayingInfo?.playingAudioArticleId == "article-media-2" && it.audioPlayingInfo?.url == served }
        }
        waitFor("the next audio queued") { service.player.mediaItemCount.takeIf { it == 2 } }
        waitFor("where the user stopped, on the server") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "audio_plays").firstOrNull { it["user"] == "user-feed-2" && it["audio"] == "audio-media-2" }
        }
        val saved = mutableMapOf<String, Any?>("user" to "user-feed-2", "kind" to "article", "target" to "article-media-2")
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bookmarks").add(saved)
        try {
            val savedItems = open(BookmarkActivity::class.java, BookmarkActivity.createIntent(RuntimeEnvironment.getApplication()))
            showWindow(savedItems)
            // Shown, the cover reads the position the player stored and collects the player's states, both at once and
            // through Tracker (a cast there failed once): a failure there ends the run. The audio's length (1 s) is checked,
            // not how much of it shows played: the player counts whole seconds, from its tick once a second, and the 1 s
            // tone's last tick can come before its end or after it.
            waitFor("the saved audio post's cover") {
                tree(savedItems.window.decorView).filterIsInstance<PreviewPhotoView>().filter { it.isShown }.mapNotNull { it.findViewById<ProgressBar>(R.id.progress) }
                    .firstOrNull { it.max == 1 }
            }
        } finally {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bookmarks").remove(saved)
        }
    }

    /** The system's part: a bind to the app's AudioService reaches the service, created as the system creates it. */
    private fun runsTheAudioService(): AudioService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.onBind(null))
        return service
    }
}
