/*
 * Reads and writes an inbox subscription whose own fields, "__typename" and "messages", sit beside
 * a fragment decoded from the same JSON object. The a method first reads the listed fields,
 * rewinds the reader, and then lets ConversationAdapter.resolve read the fragment. The b method
 * writes the two fields and then passes the fragment to ConversationAdapter.toJson with the same
 * writer.
 */
package app.graphql.adapter

import app.feed12.ConversationAdapter
import app.graphql3.InboxSubscriptionQuery.Inbox_subscription
import app.graphql3.InboxSubscriptionQuery.Messages

public object MessagesAdapter : n4.a_2<Inbox_subscription> {
  private val RESPONSE_NAMES = listOf("__typename", "messages")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Inbox_subscription {
    var typename: String? = null
    var messages: Messages? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> messages = n4.b_2.d(RangeAdapter42, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader so the fragment adapter reads the same object.
    reader.m()
    // This call must come after reader.m(). It runs before the missing-field checks below, so the
    // fragment is resolved even when a listed field is absent.
    val inboxSubscriptionFragment = ConversationAdapter.resolve(reader, customScalarAdapters)
    return Inbox_subscription(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      messages = messages ?: n4.f_2.a(reader, "messages"),
      inboxSubscriptionFragment = inboxSubscriptionFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Inbox_subscription
  ) {
    with(writer) {
      p0("__typename")
      n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
      p0("messages")
      n4.b_2.d(RangeAdapter42, false, 1, null).b(writer, customScalarAdapters, value.messages)
      ConversationAdapter.toJson(writer, customScalarAdapters, value.inboxSubscriptionFragment)
    }
  }
}
