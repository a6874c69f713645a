/*
 * Walks from the community's header to its settings, then to the info screen and the introduction
 * editor. It saves a new introduction and checks both the server's profile of topic-feed-3 and the
 * info screen still open under the editor. It then picks a photo on the info screen and waits for
 * the server to keep it. Earlier screens stay open and are reused: info shows the new introduction
 * and photo, and settings opens the log at the end, so the order of steps matters.
 * restoreTheCommunity puts back a profile holding only the old introduction, which drops the new
 * photo, and removes the log, photo and upload records.
 */
package com.meltatra.longtunman.feature.topic

import android.view.View
import android.widget.EditText
import app.zalrevio.TopicUpdatePhotosView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.feature.topic.log.activity.ZalreVioActivity
import com.meltatra.longtunman.feature.topic.setting.activity.TopicSettingActivity
import com.meltatra.longtunman.feature.topic.settingInfo.activity.EditTopicIntroductionActivity
import com.meltatra.longtunman.feature.topic.settingInfo.activity.TopicSettingInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/**
 * Administering a community: a community's admin opens its settings from the community's header, saves a new
 * introduction (which the community's info, open under the editor, then shows) and a new photo, and finds the edits in
 * the community's log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CommunityAdminJobTest {
    private val data get() = TestLongTunManApplication.server.data

    @After
    fun restoreTheCommunity() {
        // The whole profile is replaced by a map holding only the introduction, so the photo key
        // written by the test goes away too.
        data["topics"] = (data["topics"] as List<*>).map { (it as Map<*, *>).let { topic -> if (topic["id"] == "topic-feed-3") topic + ("profile" to mapOf("introduction" to "Life along the river.")) else topic } }
        // Removing these keys leaves no log entries, photos or uploads for later tests.
        listOf("topic_logs", "photos", "uploads").forEach { data.remove(it) }
    }

    @Test
    fun theAdminEditsTheIntroductionAndFindsItInTheLog() {
        signIn("+66811110004")
        val community = open(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "topic-feed-3"))
        click(waitFor("the header's settings") { community.findViewById<View>(R.id.btnSetting)?.takeIf { it.isShown } })
        // started yields the intent launched by the header's tap, and open creates the settings
        // screen from it.
        val settings = open(TopicSettingActivity::class.java, waitFor("the settings") { started(TopicSettingActivity::class.java) })
        click(waitFor("the community's info row") { settings.requireViewById<View>(R.id.vCommunityInfo).takeIf { it.isShown } })
        val info = open(TopicSettingInfoActivity::class.java, waitFor("the community's info") { started(TopicSettingInfoActivity::class.java) })
        waitFor("the introduction") { info.shownTexts().takeIf { "Life along the river." in it } }
        click(info.requireViewById(R.id.vIntroduction))
        val edit = open(EditTopicIntroductionActivity::class.java, waitFor("the editor") { started(EditTopicIntroductionActivity::class.java) })
        // Takes the first EditText in the editor and waits until it is filled with the current
        // introduction before replacing the text.
        waitFor("the introduction field") { find<EditText>(edit.window.decorView)?.takeIf { it.text.toString() == "Life along the river." } }
            .setText("Boats, bridges and riverside markets.")
        // The save is sent straight to onOptionsItemSelected with a menu item carrying the save
        // id, without opening the toolbar menu.
        edit.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        // isFinishing.takeIf yields null while the editor is still open, so the wait ends only
        // when the save finishes it.
        waitFor("the save") { edit.isFinishing.takeIf { it } }
        // The server's topic is read once the editor has finished; single throws unless exactly
        // one topic has this id.
        val topic = (data["topics"] as List<*>).map { it as Map<*, *> }.single { it["id"] == "topic-feed-3" }
        assertEquals("Boats, bridges and riverside markets.", (topic["profile"] as Map<*, *>)["introduction"])
        waitFor("the info's new introduction") { info.shownTexts().takeIf { "Boats, bridges and riverside markets." in it } }
        // A new photo, picked and cropped, shows as the community's photo.
        Composing.pickAndCrop(info, info.requireViewById(R.id.btnEdiTopicPhoto), Composing.photo("river.jpg"))
        // The block yields the profile's photo value, which is null until the server has stored
        // the cropped photo.
        waitFor("the photo kept") { ((data["topics"] as List<*>).map { it as Map<*, *> }.single { it["id"] == "topic-feed-3" }["profile"] as Map<*, *>)["photo"] }
        // The community's screen, opened again, shows it, and so does the settings' info.
        val again = open(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "topic-feed-3"))
        // The preview is looked up inside the vPhotoLayout view of the reopened community screen.
        waitFor("the community's new photo") { find<View>(again.window.decorView) { it.id == R.id.vPhotoLayout }?.findViewById<View>(R.id.vPreviewPhoto)?.takeIf { it.isShown } }
        waitFor("the info's new photo") { info.requireViewById<View>(R.id.vPhoto).requireViewById<View>(R.id.vPreviewPhoto).takeIf { it.isShown } }

        // The settings screen opened earlier is still alive, so its log row can be tapped after
        // the other screens.
        click(settings.requireViewById(R.id.vCommunityLog))
        val log = open(ZalreVioActivity::class.java, waitFor("the log") { started(ZalreVioActivity::class.java) })
        // The log must show the new introduction together with the admin's display name.
        waitFor("the edit, by the admin") { log.shownTexts().takeIf { it.containsAll(listOf("Boats, bridges and riverside markets.", "Ploy Investor")) } }
        // A shown TopicUpdatePhotosView is the log's entry for the photo change.
        waitFor("the photo's change") { find<TopicUpdatePhotosView>(log.window.decorView) { it.isShown } }
    }
}
