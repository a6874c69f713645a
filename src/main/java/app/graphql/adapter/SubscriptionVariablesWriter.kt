package app.graphql.adapter

import app.adapter2.ContentPhotoAdapter
import app.adapter2.KeyScalarAdapter
import app.graphql3.InboxMessageSendMutation

/**
 * Writes InboxMessageSendMutation's variables in a fixed order, each preceded by its name via
 * writer.p0. Subscription goes through n4.b_2.a, message through ContentPhotoAdapter wrapped in
 * n4.b_2.d, then three photo sizes through KeyScalarAdapter.writeValue. No field is skipped, and
 * withDefaults is unused.
 */
internal object SubscriptionVariablesWriter {
  fun write(writer: r4.h_2, value: InboxMessageSendMutation, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    writer.p0("subscription")
    n4.b_2.a.b(writer, customScalarAdapters, value.subscription)

    writer.p0("message")
    n4.b_2.d(ContentPhotoAdapter).b(writer, customScalarAdapters, value.message)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.p0("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)

  }
}
