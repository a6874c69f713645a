/*
 * Maps the AdminOwner object of PageWithPeopleQuery, which carries a single required integer
 * count, to and from JSON. resolve reads the count through IntAdapter, write emits it under the
 * same key, and accept simply forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.PageWithPeopleQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountOnlyAdapter : Resolver<PageWithPeopleQuery.AdminOwner> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("count")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageWithPeopleQuery.AdminOwner) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageWithPeopleQuery.AdminOwner {
    var _count: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated count key overwrites _count, so the last value read wins.
        0 -> _count = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If count was never matched, _count is null and fail is called with "count" instead of an
    // AdminOwner being built.
    return PageWithPeopleQuery.AdminOwner(
        count = _count ?: fail(reader, "count")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageWithPeopleQuery.AdminOwner) {
    writer.name("count")
    IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
