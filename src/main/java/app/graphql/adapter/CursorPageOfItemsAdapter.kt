/*
 * Handles the Range page of InboxSubscriptionQuery. resolve reads an optional before cursor and a
 * required data array whose elements TypenameAttributeAdapter parses. write emits the same two
 * keys in the same order, using the same element adapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.adapterOf
import app.coroutine.context.fail
import app.coroutine.context.list
import app.graphql3.InboxSubscriptionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CursorPageOfItemsAdapter : Resolver<InboxSubscriptionQuery.Range> {
  private val FIELD_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionQuery.Range {
    var before: String? = null
    var data: List<InboxSubscriptionQuery.Data1>? = null

    // The loop runs until selectName returns an index outside FIELD_NAMES. Index 0 is before and 1
    // is data, following the order of that list.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = list(adapterOf(TypenameAttributeAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // before may be missing or null and still produce a Range. Only a missing data list is sent to
    // fail.
    if (data == null) fail(reader, "data")

    return InboxSubscriptionQuery.Range(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Range) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Range) {
    writer.name("before")
    NullableStringAdapter.write(writer, customScalarAdapters, value.before)

    writer.name("data")
    list(adapterOf(TypenameAttributeAdapter, true)).write(writer, customScalarAdapters, value.data)
  }
}
