/*
 * Converts FeedQueryData.Feed3, an object whose only field is "range", between JSON and its model,
 * with Adapters.adapt(DataAdapter10) handling the nested value in both directions. accept simply
 * calls write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RangeAdapter8 : Resolver<FeedQueryData.Feed3> {
  private val RANGE_NAMES = listOf("range")

  /**
   * The loop picks out "range" as index 0 and stops on any other result. If "range" never appears,
   * the null is handed to CoroutineFailures.missingField.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Feed3 {
    var range: FeedQueryData.Range5? = null
    while (true) {
      when (reader.selectName(RANGE_NAMES)) {
        0 -> range = Adapters.adapt(DataAdapter10).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return FeedQueryData.Feed3(
        range = range ?: CoroutineFailures.missingField(reader, "range")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Feed3) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Only the "range" name and its value are written; no enclosing object is opened here.
   */
  public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Feed3): Unit {
    writer.name("range")
    Adapters.adapt(DataAdapter10).accept(writer, customScalarAdapters, value.range)
  }
}
