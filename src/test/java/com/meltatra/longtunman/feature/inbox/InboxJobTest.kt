package com.meltatra.longtunman.feature.inbox

import android.app.Activity
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.inbox.SignedInScreens.textShown
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import inbox.item.InboxItemView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 35: the inbox, and a conversation opened from it with its messages, read (which marks the conversation seen). */
@RunWith(RobolectricTestRunner::class)
class InboxJobTest {

    @Test
    fun readAConversation() {
        SignedInScreens.signIn()
        val inbox = SignedInScreens.open<Activity>(
            InboxActivity.createIntent(RuntimeEnvironment.getApplication(), SignedInScreens.USER_ID, AuthorType.USER, true)
        )
        val row = waitFor("Niran Chaiyo") { textShown(inbox.window.decorView, "Niran Chaiyo") }
        Thread.sleep(600) // the rows take no click in their first half second
        generateSequence(row as android.view.View) { it.parent as? android.view.View }.first { it is InboxItemView }.performClick()

        val room = SignedInScreens.openStarted<Activity>()
        waitFor("Are you coming to the market on Saturday?") { textShown(room.window.decorView, "Are you coming to the market on Saturday?") }
        waitFor("the conversation marked read") {
            @Suppress("UNCHECKED_CAST")
            (TestLongTunManApplication.server.data["inbox_subscriptions"] as List<Map<String, Any?>>)
                .firstOrNull { it["id"] == "social-inbox-1" && it["unread_count"] == 0 && it["last_seen_message"] == "social-message-1" }
        }
    }
}
