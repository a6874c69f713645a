package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.list
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object DataAdapter : Adapter<ArticleSeriesFragment.SeriesRange> {
  private val RESPONSE_NAMES = listOf("data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSeriesFragment.SeriesRange {
    var data: List<ArticleSeriesFragment.Data>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each array element is read as an object by TypedTargetAdapter. The list itself is not
        // wrapped in nullable().
        0 -> data = TypedTargetAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only an absent key reaches missingField. An empty array gives an empty list and passes.
    if (data == null) {
      missingField(reader, "data")
    }

    return ArticleSeriesFragment.SeriesRange(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesFragment.SeriesRange) {
    writer.name("data")
    TypedTargetAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
