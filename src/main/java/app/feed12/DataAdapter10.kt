/*
 * Maps Range5 to and from a JSON object with one key, data, whose value is a list of nullable
 * Data5 objects. The adapter chain is built inside out: TypedRefAdapter reads one element,
 * obj(true) wraps it as a buffered object, nullable lets an element be JSON null, and list walks
 * the array.
 */
package app.feed12

import app.feed12.FeedQueryData.Range5
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter10 : Adapter<Range5> {
  private val RESPONSE_KEYS = listOf("data")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range5
  ) = write(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range5 {
    var data: List<FeedQueryData.Data5?>? = null
    while (true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> data = TypedRefAdapter.obj(true).nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An empty array passes here and gives an empty list; only an absent key reaches missingField.
    if (data  == null) missingField(reader, "data")
    return Range5(
      data = data
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range5
  ) {
    writer.name("data")
    // Uses the same chain as fromJson, so written output reads back into an equal list.
    TypedRefAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.data)
  }
}
