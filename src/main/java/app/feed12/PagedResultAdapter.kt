/*
 * Converts AllBlocks to and from a JSON object with a required integer, count, and a required
 * array, data, whose elements go through ShareTypenameAdapter. fromJson reads both keys in any
 * order and then checks them, and toJson writes count before data.
 */
package app.feed12

import app.feed12.ArticleBlocksFragment.AllBlocks
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PagedResultAdapter : Adapter<AllBlocks> {
  private val RESPONSE_NAMES: List<String> = listOf("count", "data")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllBlocks,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllBlocks {
    var count: Int? = null
    var data: List<ArticleBlocksFragment.Data>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each array element before ShareTypenameAdapter reads it, so that
        // adapter can rewind within the element.
        1 -> data =
            ShareTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // count is never compared with data.size; {"count": 5, "data": []} yields AllBlocks(count = 5,
    // data = empty list), while an absent count or data throws.
    if (count == null) missingField(reader, "count")
    if (data == null) missingField(reader, "data")
    return AllBlocks(
      count = count,
      data = data
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllBlocks,
  ) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, `value`.count)
    writer.name("data")
    ShareTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        `value`.data)
  }
}
