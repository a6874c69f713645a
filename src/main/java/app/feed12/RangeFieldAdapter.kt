/*
 * Converts the object {"range": ...} to and from FeedQueryData.Feed2, with DataAdapter8 wrapped by
 * obj() handling the nested value in both directions.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RangeFieldAdapter : Adapter<FeedQueryData.Feed2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "range",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ):
      FeedQueryData.Feed2 {
    var range: FeedQueryData.Range4? = null
    while (true) {
      // Only the "range" key is captured, and the loop stops on any other selectName result. An
      // absent key leaves range null, so missingField is used in the constructor.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = DataAdapter8.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return FeedQueryData.Feed2(
      range = range ?: missingField(reader, "range")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.Feed2,
  ) {
    writer.name("range")
    DataAdapter8.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
