/*
 * Converts the JSON object that holds one "data" array into FeedQueryData.Range4 and back, handing
 * each array element to OnFeedItemAdapter, wrapped as a nullable object inside a list.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataAdapter8 : Resolver<FeedQueryData.Range4> {

  private val FIELD_NAMES = listOf("data")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FeedQueryData.Range4 {
    var data: List<FeedQueryData.Data4?>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> data = OnFeedItemAdapter.obj(true).nullable().list()
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The array itself is required. If no "data" key was read, fail reports it, while null
    // elements inside the array are kept as they are.
    if (data == null) {
      throw fail(reader, "data")
    }
    return FeedQueryData.Range4(data)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Range4
  ) {
    writer.name("data")
    OnFeedItemAdapter.obj(true).nullable().list().accept(writer, customScalarAdapters, value.data)
  }
}
