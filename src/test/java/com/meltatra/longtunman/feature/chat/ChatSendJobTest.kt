package com.meltatra.longtunman.feature.chat

import android.view.View
import android.widget.EditText
import app.events2.MessagePhotoView
import app.feed.view.FeedPageProfileHeaderFollowView
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.chat.chatCreate.activity.ChatCreateActivity
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import inbox.item.InboxItemView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * A conversation opened from the inbox is marked read, and the user writes a message there with a photo and sends
 * it, which the room then lists with its photo. A page's profile opens the user's conversation with the page (made for
 * it), which the user moves to spam, back to the inbox (the room's options follow the move) and then deletes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSendJobTest {

    /** The server's data stays as the seed gives it: the sent message and its upload go, and the page's side is read again. */
    @After
    @Suppress("UNCHECKED_CAST")
    fun restore() {
        val data = TestLongTunManApplication.server.data
        (data["inbox_messages"] as MutableList<Map<String, Any?>>).removeAll { it["content"] == "See you at nine" }
        (data["inbox_subscriptions"] as List<MutableMap<String, Any?>>).first { it["id"] == "social-inbox-6" }["unread_count"] = 0
        // Drops the whole photos and uploads lists, not only the entries this test added.
        listOf("photos", "uploads").forEach { data.remove(it) }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun sendAMessage() {
        // Holds the server's own map, so later reads see the server's writes to it.
        val conversation = (TestLongTunManApplication.server.data["inbox_subscriptions"] as List<MutableMap<String, Any?>>).first { it["id"] == "social-inbox-5" }
        // Set to 1 so that the later wait for 0 shows that opening the room marked it read.
        conversation["unread_count"] = 1
        signIn("+66811111111")
        val app = RuntimeEnvironment.getApplication()
        val inbox = Robolectric.buildActivity(InboxActivity::class.java,
            InboxActivity.createIntent(app, "social-user-1", AuthorType.USER, true)).setup().get()
        val name = waitFor("the conversation with Bangkok Eats") { shown(inbox.window.decorView, "Bangkok Eats") }
        // Taps the conversation's InboxItemView row found above the name, not the name's nearest
        // clickable parent.
        click(generateSequence<View>(name) { it.parent as? View }.first { it is InboxItemView })
        // started skips other starts and gives the first ChatRoomActivity intent.
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, waitFor("the chat room") { started(ChatRoomActivity::class.java) }).setup().get()
        waitFor("the conversation marked read") { conversation.takeIf { it["unread_count"] == 0 } }
        click(waitFor("the write button") { room.findViewById<View?>(R.id.btnWriteMessage)?.takeIf { it.isShown } })
        val write = waitFor("the message screen") { started(ChatCreateActivity::class.java) }
        val create = Robolectric.buildActivity(ChatCreateActivity::class.java, write).setup().get()
        // The message screen is treated as ready once the sender's row shows the signed-in user's
        // name.
        waitFor("the sender's row") { texts(create.window.decorView).firstOrNull { it == "Malee Srisuk" } }
        waitFor("the message field") { create.findViewById<EditText?>(R.id.tvContent) }.setText("See you at nine")
        // Picks and crops table.jpg through the insert-image button; the photo goes with the
        // message.
        Composing.pickAndCrop(create, create.requireViewById(R.id.btnInsertImage), Composing.photo("table.jpg"))
        shadowOf(create).clickMenuItem(R.id.action_next)
        // Matches on both content and subscription, so the same text in another conversation does
        // not count.
        waitFor("the message saved") {
            @Suppress("UNCHECKED_CAST")
            (TestLongTunManApplication.server.data["inbox_messages"] as List<Map<String, Any?>>)
                .firstOrNull { it["content"] == "See you at nine" && it["subscription"] == "social-inbox-5" }
        }
        // The message screen finishes only after the send; its result code is then handed to the
        // room.
        waitFor("the message screen closed") { create.isFinishing.takeIf { it } }
        // the room, told the message went, lists it with its photo
        shadowOf(room).receiveResult(write, shadowOf(create).resultCode, null)
        // Passes only for a MessagePhotoView that holds the sent text and shows its image layout;
        // a text-only row fails.
        waitFor("the message's photo in the room") { find<MessagePhotoView>(room.window.decorView) { "See you at nine" in texts(it) && it.requireViewById<View>(R.id.vImageLayout).isShown } }
    }

    @Test
    fun messageAPageFromItsProfileThenMoveTheChatToSpamAndDeleteIt() {
        signIn("+66811111111")
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1")).setup().get()
        // The inbox button sits in the profile's header row, so the list is scrolled until that
        // row shows.
        click(scrollTo<FeedPageProfileHeaderFollowView>(profile.requireViewById(R.id.recyclerView), "the profile's inbox button") { true }.requireViewById(R.id.btnInbox))
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, waitFor("the chat room") { started(ChatRoomActivity::class.java) }).setup().get()
        // A live list of the server's conversations: the app's delete removes the record from it.
        val conversations = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "inbox_subscriptions")
        // Opening the room makes the conversation on the server; it is found by the user as origin
        // and the page as target.
        val conversation = waitFor("the conversation made") { conversations.firstOrNull { it["origin"] == "social-user-1" && it["target"] == "page-feed-1" } }
        // The finally removes the made conversation even when a step fails; after a delete, remove
        // finds nothing and changes nothing.
        try {
            waitFor("the page's name in the room") { shown(room.window.decorView, "Bangkok Travel Notes") }
            // Once the conversation is in spam, the options offer Move to inbox, so the next
            // option shows only if the room followed the move.
            option(room, app.getString(R.string.inbox_option__move_to_spam_title))
            waitFor("the conversation in spam") { conversation["status"].takeIf { it == "spam" } }
            option(room, app.getString(R.string.inbox_option__move_to_inbox_title))
            waitFor("the conversation back in the inbox") { conversation["status"].takeIf { it == "active" } }
            option(room, app.getString(R.string.inbox_option__delete_title))
            waitFor("the room closed") { room.isFinishing.takeIf { it } }
            // Delete must take the record out of the server's list, not just change its status.
            assertTrue(conversation !in conversations)
        } finally {
            conversations.remove(conversation)
        }
    }

    /** The chat room's toolbar options, and in them [title]. */
    private fun option(room: ChatRoomActivity, title: String) {
        // Waits for the options button to show before tapping, then for the option in the latest
        // shown dialog.
        click(waitFor("the room's options") { room.findViewById<View?>(R.id.toolBarStandardIconButton)?.takeIf { it.isShown } })
        click(waitFor("the option $title") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { shown(it, title) } })
    }
}
