/*
 * Converts an InboxSubscriptionFragment to and from a keyed object. a reads the nine keys in
 * RESPONSE_NAMES into nullable locals, passes each still-null required one to n4.f_2.a and builds
 * the fragment, and b writes the same keys in the same order. Each key uses one adapter
 * composition on both sides, so a change to one side must be made on the other.
 */
package app.feed12

import app.schema.DateType
import app.schema.InboxSubscriptionStatus
import app.adapter2.InboxSubscriptionStatusAdapter
import java.util.Calendar

object ConversationAdapter : n4.a_2<InboxSubscriptionFragment> {
  /**
   * The when branches in a are numbered by position in this list, so 0 is id and 8 is origin.
   * Inserting or reordering a name shifts every branch after it.
   */
  private val RESPONSE_NAMES = listOf("id", "created_time", "status", "unread_count", "auth", "last_message", "last_seen_message", "target", "origin")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InboxSubscriptionFragment {
    var id: String? = null
    var created_time: Calendar? = null
    var status: InboxSubscriptionStatus? = null
    var unreadCount: Int? = null
    var auth: InboxSubscriptionFragment.Auth? = null
    var lastMessage: InboxSubscriptionFragment.Last_message? = null
    var lastSeenMessage: InboxSubscriptionFragment.Last_seen_message? = null
    var target: InboxSubscriptionFragment.Target? = null
    var origin: InboxSubscriptionFragment.Origin? = null
    // The loop ends at the first result outside 0 to 8. If an index comes back twice, the later
    // value overwrites the earlier one.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> created_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        2 -> status = InboxSubscriptionStatusAdapter.resolve(reader, customScalarAdapters)
        3 -> unreadCount = n4.b_2.b.a(reader, customScalarAdapters)
        // auth wraps CanMessageSendAdapter in c and then b, while target and origin use c with
        // true and no b. b repeats each wrapping.
        4 -> auth = n4.b_2.b(n4.b_2.c(CanMessageSendAdapter)).a(reader, customScalarAdapters)
        5 -> lastMessage = n4.b_2.b(n4.b_2.c(TypenameAndNtFragmentAdapter, true)).a(reader, customScalarAdapters)
        6 -> lastSeenMessage = n4.b_2.b(n4.b_2.c(ContentItemAdapter, true)).a(reader, customScalarAdapters)
        7 -> target = n4.b_2.c(SearchResultAdapter2, true).a(reader, customScalarAdapters)
        8 -> origin = n4.b_2.c(ItemAdapter4, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Six fields go through n4.f_2.a when still null. auth, last_message and last_seen_message are
    // not checked and reach the constructor as read, null included.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (created_time == null) {
      n4.f_2.a(reader, "created_time")
    }
    if (status == null) {
      n4.f_2.a(reader, "status")
    }
    if (unreadCount == null) {
      n4.f_2.a(reader, "unread_count")
    }
    if (target == null) {
      n4.f_2.a(reader, "target")
    }
    if (origin == null) {
      n4.f_2.a(reader, "origin")
    }
    return InboxSubscriptionFragment(
      id,
      created_time,
      status,
      unreadCount,
      auth,
      lastMessage,
      lastSeenMessage,
      target,
      origin,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("created_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.created_time)
    writer.p0("status")
    InboxSubscriptionStatusAdapter.write(writer, customScalarAdapters, value.status)
    writer.p0("unread_count")
    n4.b_2.b.b(writer, customScalarAdapters, value.unread_count)
    writer.p0("auth")
    n4.b_2.b(n4.b_2.c(CanMessageSendAdapter)).b(writer, customScalarAdapters, value.auth)
    writer.p0("last_message")
    n4.b_2.b(n4.b_2.c(TypenameAndNtFragmentAdapter, true)).b(writer, customScalarAdapters, value.last_message)
    writer.p0("last_seen_message")
    n4.b_2.b(n4.b_2.c(ContentItemAdapter, true)).b(writer, customScalarAdapters, value.last_seen_message)
    writer.p0("target")
    n4.b_2.c(SearchResultAdapter2, true).b(writer, customScalarAdapters, value.target)
    writer.p0("origin")
    n4.b_2.c(ItemAdapter4, true).b(writer, customScalarAdapters, value.origin)
  }
}
