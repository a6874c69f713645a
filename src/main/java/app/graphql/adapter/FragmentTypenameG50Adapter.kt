/*
 * Reads a Data1 entry in two passes: it takes __typename first, then rewinds so
 * InboxSubscriptionAdapter can parse the same fields as the page fragment. Writing emits
 * __typename and then lets the fragment add its own fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.InboxSubscriptionAdapter
import app.graphql3.CurrentUserPagesEditQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * An editable page of CurrentUserPagesEditQuery's list: __typename, then PageEditableFragment read
 * from the same object (InboxSubscriptionAdapter).
 */
object FragmentTypenameG50Adapter : Resolver<Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, the fragment adapter would start after the fields the first pass
    // consumed. A missing __typename is reported only after the fragment has been read.
    reader.rewind()
    val pageEditableFragment = InboxSubscriptionAdapter.resolve(reader, customScalarAdapters)
    return Data1(typename ?: fail(reader, "__typename"), pageEditableFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data1) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    InboxSubscriptionAdapter.toJson(writer, customScalarAdapters, value.pageEditableFragment)
  }
}
