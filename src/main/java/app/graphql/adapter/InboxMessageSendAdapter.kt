/*
 * Implements n4.a_2 for InboxMessageSendMutation.Data, whose single field inbox_message_send goes
 * through TypenameAdapter5 wrapped by n4.b_2.c(..., true). The override b just forwards to write,
 * and a loops over the response keys. Read and write build the same wrapper chain, so both
 * directions treat the field alike.
 */
package app.graphql.adapter

import app.graphql3.InboxMessageSendMutation

object InboxMessageSendAdapter : n4.a_2<InboxMessageSendMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("inbox_message_send")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InboxMessageSendMutation.Data
  ) = write(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InboxMessageSendMutation.Data {
    var inboxMessageSend: InboxMessageSendMutation.Inbox_message_send? = null
    // Keeps reading while the call on RESPONSE_NAMES returns 0, the index of the only listed name;
    // any other result ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> inboxMessageSend =
            n4.b_2.c(TypenameAdapter5, true).a(reader, customScalarAdapters)

        else -> break
      }
    }

    // If the loop never set inbox_message_send, the value comes from n4.f_2.a with the reader and
    // the field name, so it is not left null.
    return InboxMessageSendMutation.Data(
      inbox_message_send = inboxMessageSend ?: n4.f_2.a(reader, "inbox_message_send")
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InboxMessageSendMutation.Data
  ) {
    val inboxMessageSend = value.inbox_message_send
    writer.p0("inbox_message_send")
    n4.b_2.c(TypenameAdapter5, true).b(writer, customScalarAdapters, inboxMessageSend)
  }
}
