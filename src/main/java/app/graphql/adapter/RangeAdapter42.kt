package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InboxSubscriptionQuery
import app.json.JsonReader
import app.json.JsonWriter

internal object RangeAdapter42 : Resolver<InboxSubscriptionQuery.MessagesData> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionQuery.MessagesData {
    var range: InboxSubscriptionQuery.RangeData? = null
    // A repeated range key overwrites the earlier value. Any selectName result other than 0 ends
    // the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.wrap(CursorPageOfItemsAdapter, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // range is required. A missing key goes to CoroutineFailures.fail instead of building
    // MessagesData.
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return InboxSubscriptionQuery.MessagesData(
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.MessagesData) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.MessagesData) {
    writer.name("range")
    Adapters.wrap(CursorPageOfItemsAdapter, false).accept(writer, customScalarAdapters, value.range)
  }
}
