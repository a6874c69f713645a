/*
 * Creates a community as user-feed-3 from the communities screen's add button. The create screen
 * is started for a result, so the test takes that request from the communities screen's started
 * activities and opens it. It then enters a name, picks a photo, taps create and confirms the
 * dialog. It checks the server's new topic and admins and the OK result. The result is then handed
 * back to the communities screen, which starts the new community's screen, and the test waits for
 * the photo and the creator's follow. removeTheCommunity removes the new topic, its follows, and
 * the photo and upload records.
 */
package com.meltatra.longtunman.feature.topic

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity
import com.meltatra.longtunman.feature.topic.create.activity.CommunityCreateActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A user who may make communities names one, with its photo, on the communities screen's add button; the server
 * keeps it with the user as its admin and first member, and the new community's screen opens with the photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CommunityCreateJobTest {

    @After
    fun removeTheCommunity() {
        val data = TestLongTunManApplication.server.data
        // Removes the new topic by the id the server gives a community named "Rainy Season", as
        // the follows filter below also assumes.
        data["topics"] = (data["topics"] as List<*>).filter { (it as Map<*, *>)["id"] != "topic-rainy-season" }
        data["follows"] = (data["follows"] as List<*>).filter { (it as Map<*, *>)["followee"] != "topic-rainy-season" }
        listOf("photos", "uploads").forEach { data.remove(it) }
    }

    @Test
    fun aCommunityIsMadeAndOpens() {
        signIn("+66811110003")
        val communities = open(FeedCommunityActivity::class.java, FeedCommunityActivity.createIntent(RuntimeEnvironment.getApplication()))
        click(communities.requireViewById(R.id.toolBarStandardIconButton))
        // generateSequence keeps taking started-for-result requests until none is left, and
        // firstOrNull keeps the one for CommunityCreateActivity; other requests taken on the way
        // are dropped, and when none matches the block yields null and the wait goes on.
        val request = waitFor("the create screen") {
            generateSequence { shadowOf(communities).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == CommunityCreateActivity::class.java.name }
        }
        val create = open(CommunityCreateActivity::class.java, request.intent)
        // The first EditText in the create screen is taken as the name field; !! throws if it has
        // none.
        find<EditText>(create.window.decorView)!!.setText("Rainy Season")
        // with a photo picked and cropped
        Composing.pickAndCrop(create, create.requireViewById(R.id.btnEditProfilePhoto), Composing.photo("rain.jpg"))
        click(create.requireViewById(R.id.btnCreate))
        // The latest dialog is cast to AlertDialog, and its positive button is null until the
        // confirmation shows.
        click(waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
        waitFor("the result") { create.isFinishing.takeIf { it } }
        // single throws unless exactly one stored topic has the new name.
        val topic = (TestLongTunManApplication.server.data["topics"] as List<*>).map { it as Map<*, *> }.single { it["name"] == "Rainy Season" }
        // The admins must be exactly the creator.
        assertEquals(listOf("user-feed-3"), topic["admins"])
        val result = shadowOf(create)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // receiveResult passes the create screen's code and intent to the communities screen as
        // the result of the original request, and that screen then starts the new community's
        // screen.
        shadowOf(communities).receiveResult(request.intent, result.resultCode, result.resultIntent)
        val detail = waitFor("the community's screen") { started(TopicDetailActivity::class.java) }
        // The id the server gave the topic must be the one passed to the detail screen.
        assertEquals(topic["id"], detail.getStringExtra("TOPIC_DETAIL_TOPIC_ID"))
        val screen = open(TopicDetailActivity::class.java, detail)
        waitFor("its photo") { find<View>(screen.window.decorView) { it.id == R.id.vPhotoLayout }?.findViewById<View>(R.id.vPreviewPhoto)?.takeIf { it.isShown } }
        // created_time is removed before comparing, so the check matches on follower and followee
        // alone.
        waitFor("its first member") { (TestLongTunManApplication.server.data["follows"] as List<*>).takeIf { mapOf("follower" to "user-feed-3", "followee" to topic["id"]) in it.map { f -> (f as Map<*, *>).filterKeys { k -> k != "created_time" } } } }
    }
}
