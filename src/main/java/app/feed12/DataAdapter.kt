/*
 * Maps ArticleSeriesFragment.Range to and from JSON through one required data field, a list whose
 * entries may be null.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.list
import app.coroutine.context.missingField
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object DataAdapter : Adapter<ArticleSeriesFragment.Range> {
  private val RESPONSE_NAMES = listOf("data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSeriesFragment.Range {
    var data: List<ArticleSeriesFragment.Data?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain reads a JSON array, lets each element be null, and otherwise parses it with
        // TypedTargetAdapter, so [{...}, null] yields a two-entry list whose second entry is null.
        // toJson uses the same chain so both directions agree.
        0 -> data = TypedTargetAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty array still yields an empty list and passes this check; only a key that never
    // matched leaves data null.
    if (data == null) {
      missingField(reader, "data")
    }

    return ArticleSeriesFragment.Range(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesFragment.Range) {
    writer.name("data")
    TypedTargetAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.data)
  }
}
