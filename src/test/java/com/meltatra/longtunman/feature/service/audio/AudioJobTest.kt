package com.meltatra.longtunman.feature.service.audio

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.meltatra.longtunman.feature.auth.find
import app.feed.view.FeedAudioView
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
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
import org.robolectric.android.controller.ServiceController
import com.google.android.exoplayer2.Player
import java.time.Duration
import standin.GraphqlStandInServer

/**
 * An audio post's audio block, tapped in the post's feed, plays the file the server keeps for it in the app's audio service,
 * which queues the audio the server gives to play after it and tells the server where the user stopped; the post's cover then
 * shows in the saved items, reading the player's position and states. An audio row's pause pauses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AudioJobTest {

    @Test
    fun anAudioBlocksListenPlaysItsAudio() {
        val served = TestLongTunManApplication.server.url.replace("/graphql", "/media/tone.mp3")
        signIn("+66811110002")
        val running = runsTheAudioService()
        val service = running.get()
        val reading = Robolectric.buildActivity(FeedReadingActivity::class.java,
            FeedReadingActivity.newIntentWithOptions(RuntimeEnvironment.getApplication(), "article-media-2", true, false, null, null)).setup()
        val listen = waitFor("the post's audio block", STEP) {
            find<NormeBexAudioView>(reading.get().window.decorView)?.findViewById<View>(R.id.vListenNow)?.takeIf { it.isShown }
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
        val screen = Robolectric.buildActivity(BookmarkActivity::class.java, BookmarkActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        try {
            val savedItems = screen.get()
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
            // The screens end with the test: the saved items' window, shown, drew again in a later test of the JVM when its
            // rows were redrawn there, on a canvas that test no longer has.
            screen.pause().stop().destroy()
            reading.pause().stop().destroy()
            // The player, left playing the queued audio, would move the looper clock on for the later tests in the JVM.
            running.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * An audio post's row among the popular podcasts (as Discover's Podcast tab opens them) plays the post's audio, and tapped
     * again while it plays, pauses it. The player (ExoPlayer) works on its own thread, paced by the looper clock, which the
     * screen's frames move on by themselves (seconds at a time): left free, the 1-second tone played and ended before the row
     * was seen playing. Its thread is held and run a step at a time, the row looked at after each, so the tone can't end
     * between the row showing it playing and the tap. The screen and the service end with the test: a shown window left
     * drawing and a player left running kept the main looper busy for every later test in the JVM.
     */
    @Test
    fun anAudioRowsPausePausesItsAudio() {
        signIn("+66811110002")
        val service = runsTheAudioService()
        val playerThread = shadowOf(service.get().player.playbackLooper)
        val screen = Robolectric.buildActivity(SingleFeedActivity::class.java,
            SingleFeedActivity.createPopularIntent(RuntimeEnvironment.getApplication(), FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_PODCAST)).setup()
        val stopped = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "audio_plays")
        val before = stopped.firstOrNull { it["user"] == "user-feed-2" && it["audio"] == "audio-media-2" }
        try {
            val podcasts = screen.get()
            showWindow(podcasts)
            val play = waitFor("the audio post's row") { find<FeedAudioView>(podcasts.window.decorView) { it.isShown }?.findViewById<View>(R.id.ivPlay) }
            val states = installedApp().audioClient.playbackState.test()
            playerThread.pause()
            click(play)
            waitFor("the post's audio playing, on the row", Duration.ofMillis(10)) {
                playerThread.idle()
                shadowOf(Looper.getMainLooper()).idle()
                play.takeIf { it.isSelected && states.values().last().audioPlayingInfo?.playingAudioArticleId == "article-media-2" }
            }
            click(play)
            // Paused, not ended: the player, still ready, no longer plays when ready, and the audio client reports it stopped.
            waitFor("the post's audio paused") {
                service.get().player.takeIf { !it.playWhenReady && it.playbackState == Player.STATE_READY && !states.values().last().isPlaying }
            }
            playerThread.unPause()
            waitFor("where the user paused, on the server") { stopped.firstOrNull { it["user"] == "user-feed-2" && it["audio"] == "audio-media-2" && it !== before } }
        } finally {
            playerThread.unPause()
            screen.pause().stop().destroy()
            service.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The system's part: a bind to the app's AudioService reaches the service, created as the system creates it. */
    private fun runsTheAudioService(): ServiceController<AudioService> {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.get().onBind(null))
        return service
    }
}
