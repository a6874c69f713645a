/*
 * Reads and writes InboxSubscriptionPrepareMutation.InboxSubscriptionPrepare, which pairs a
 * __typename with an inbox subscription fragment that ConversationAdapter reads and writes. The
 * reader covers the object twice: once for __typename, then again after a rewind for the fragment.
 */
package app.graphql.adapter

import app.feed12.ConversationAdapter
import app.graphql3.InboxSubscriptionPrepareMutation

public object  ProfileTypenameAdapter :
    n4.a_2<InboxSubscriptionPrepareMutation.InboxSubscriptionPrepare> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InboxSubscriptionPrepareMutation.InboxSubscriptionPrepare {
    var __typename: String? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment sees all of its fields.
    reader.m()
    // ConversationAdapter must read after reader.m(); the __typename fallback to n4.f_2.a runs
    // only once the fragment has been read.
    val fragment1 = ConversationAdapter.a(reader, customScalarAdapters)
    return InboxSubscriptionPrepareMutation.InboxSubscriptionPrepare(
      typename = __typename ?: n4.f_2.a(reader, "__typename"),
      inboxSubscriptionFragment = fragment1
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: InboxSubscriptionPrepareMutation.InboxSubscriptionPrepare,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // No field name goes to p0 before ConversationAdapter.b, so the fragment's output follows
    // __typename directly.
    ConversationAdapter.b(writer, customScalarAdapters, value.inboxSubscriptionFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
