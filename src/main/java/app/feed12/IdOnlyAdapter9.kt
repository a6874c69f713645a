/*
 * Reads and writes Activity2.Parent as a JSON object whose one field, id, goes through
 * StringAdapter; toJson delegates to write, which emits that same single key.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps an object holding only "id" to Activity2.Parent.
 */
object IdOnlyAdapter9 : Adapter<Activity2.Parent> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Activity2.Parent,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Activity2.Parent {
    var id: String? = null
    // selectName yields 0 for "id", and any other result ends the loop; a repeated id key
    // overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so the constructor below only ever receives a non-null id.
    if (id == null) missingField(reader, "id")
    return Activity2.Parent(
      id = id
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Activity2.Parent,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
  }
}
