/*
 * Reads and writes FeedQueryData.Range, a JSON object with an optional before string and a
 * required data list of nested objects, inside an object the caller has opened.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataPageAdapter : Adapter<FeedQueryData.Range> {
  private val RESPONSE_NAMES = listOf(
    "before",
    "data"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Range {
    var before: String? = null
    var data: List<FeedQueryData.Data?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element object so its adapter can rewind within it; null elements
        // are allowed.
        1 -> data = ObjectTypenameAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null before stays null, while a missing data list makes missingField raise an
    // error.
    return FeedQueryData.Range(
      before = before,
      data = data ?: missingField(reader, "data"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Range) {
    // Fields are written in a fixed order, and before is written even when it is null.
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("data")
    ObjectTypenameAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.data)
  }
}
