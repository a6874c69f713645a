/*
 * Reads and writes the Inbox_subscription object of InboxSubscriptionWatcherQuery, which pairs a
 * __typename with a fragment that ConversationAdapter fills from the same JSON object. Reading
 * takes two passes: the first collects __typename, and after a rewind the fragment adapter reads
 * from the start. Writing puts __typename and the fragment's fields side by side.
 */
package app.graphql.adapter

import app.feed12.ConversationAdapter
import app.graphql3.InboxSubscriptionWatcherQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedNodeAdapter11: Adapter<InboxSubscriptionWatcherQuery.Inbox_subscription> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * The reader must be able to rewind, as a buffered object reader can, because the fragment pass
   * reads this object a second time.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionWatcherQuery.Inbox_subscription {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    val inboxSubscriptionFragment = ConversationAdapter.resolve(reader, customScalarAdapters)

    // The typename check comes after the fragment pass, so an error raised while parsing the
    // fragment surfaces before a missing __typename is reported.
    if (typename == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    return InboxSubscriptionWatcherQuery.Inbox_subscription(
      typename = typename,
      inboxSubscriptionFragment = inboxSubscriptionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionWatcherQuery.Inbox_subscription) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    ConversationAdapter.toJson(writer, customScalarAdapters, value.inboxSubscriptionFragment)
  }
}
