/*
 * Maps the Range object of BookmarkLocationsQuery to and from JSON. resolve reads an optional
 * before string and a required data list whose items go through ProfileAdapter2. write emits
 * before and then data, and accept forwards to write. The before key may be missing or null in the
 * input, while a missing data list is reported through CoroutineFailures.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkLocationsQuery
import r4.JsonReader
import r4.JsonWriter

object BookmarkLocationsRangeAdapter : Resolver<BookmarkLocationsQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkLocationsQuery.Range) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookmarkLocationsQuery.Range {
    var before: String? = null
    var data: List<BookmarkLocationsQuery.LocationItem>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // before uses the nullable adapter and is never checked afterwards. A response without it
        // therefore yields a Range whose before is null.
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(ProfileAdapter2,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    if(data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return BookmarkLocationsQuery.Range(
        before = before,
        data = data
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkLocationsQuery.Range) {
    // The output key order matches RESPONSE_NAMES, so anything written here can be read back by
    // resolve.
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(ProfileAdapter2,
        true)).write(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (value.data as List<BookmarkLocationsQuery.LocationItem>))

  }
}
