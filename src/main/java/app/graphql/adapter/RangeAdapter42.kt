/*
 * Converts InboxSubscriptionQuery.Messages, an object with one required range, between JSON and
 * the model. The range body is read and written by CursorPageOfItemsAdapter through Adapters.wrap
 * with false in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InboxSubscriptionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeAdapter42 : Resolver<InboxSubscriptionQuery.Messages> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionQuery.Messages {
    var range: InboxSubscriptionQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable layer here, unlike the top-level data adapters, and the field is
        // checked as required below.
        0 -> range = Adapters.wrap(CursorPageOfItemsAdapter, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the range key never matched, range is still null here, and its name is passed to
    // CoroutineFailures.fail.
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return InboxSubscriptionQuery.Messages(
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Messages) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Messages) {
    writer.name("range")
    Adapters.wrap(CursorPageOfItemsAdapter, false).accept(writer, customScalarAdapters, value.range)
  }
}
