/*
 * Converts UserTopicFollowingsWithPinTopicsQuery.Range1, an object holding only a data list,
 * between JSON and Kotlin. resolve reads data as a list whose entries each go through
 * TypedNodeAdapter12, and calls CoroutineFailures.fail if the key never appears. Entries are read
 * without a nullable wrapper, and write uses the very same list adapter, so its output reads back
 * through resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object YieldDataListAdapter : Resolver<UserTopicFollowingsWithPinTopicsQuery.Range1> {
  private val RESPONSE_NAMES: List<String> = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTopicFollowingsWithPinTopicsQuery.Range1 {
    var data: List<UserTopicFollowingsWithPinTopicsQuery.Data2>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data =
          Adapters.list(Adapters.objectAdapter(TypedNodeAdapter12, true)).resolve(reader,
              customScalarAdapters)
        else -> break
      }
    }
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return UserTopicFollowingsWithPinTopicsQuery.Range1(
      data = data
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserTopicFollowingsWithPinTopicsQuery.Range1,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserTopicFollowingsWithPinTopicsQuery.Range1,
  ) {
    // The data key is always written, even for an empty list.
    writer.name("data")
    Adapters.list(Adapters.objectAdapter(TypedNodeAdapter12, true)).write(writer,
        customScalarAdapters, `value`.data)
  }
}
