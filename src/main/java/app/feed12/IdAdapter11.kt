/*
 * Maps the article reference in Activity2 to and from JSON as an object with only a required "id"
 * string.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter11 : Resolver<Activity2.Article1> {
  private val fieldNames = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Article1 {
    var id: String? = null

    // selectName returns 0 for "id", and any other result stops the loop. A later duplicate "id"
    // wins.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // Without an "id" the read fails with that name rather than building Article1.
    if (id == null) CoroutineFailures.fail(reader, "id")

    return Activity2.Article1(
      id = id
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Activity2.Article1,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
