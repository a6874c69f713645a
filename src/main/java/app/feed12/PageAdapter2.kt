/*
 * Reads and writes SeriesArticlesTeaserFragment.Range, which holds an optional before string and a
 * required data list whose items may be null and are handled by TypedWrapperAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PageAdapter2 : Resolver<SeriesArticlesTeaserFragment.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesArticlesTeaserFragment.Range,
  ): Unit {
    writePage(writer, customScalarAdapters, `value` as SeriesArticlesTeaserFragment.Range)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesArticlesTeaserFragment.Range {
    var before: String? = null
    var data: List<SeriesArticlesTeaserFragment.Data?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.OptionalStringAdapter.resolve(reader, customScalarAdapters)
        // resolve and writePage build the same chain (list, then nullable, then obj over
        // TypedWrapperAdapter), so items are read and written in the same shape.
        1 -> data =
            Adapters.list(Adapters.nullable(Adapters.obj(TypedWrapperAdapter, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only data is checked: {"data":[null]} gives before = null and data = [null], while
    // {"before":"x"} is reported as missing data.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return SeriesArticlesTeaserFragment.Range(
      before = before,
      `data` = data
    )
  }

  public fun writePage(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesArticlesTeaserFragment.Range,
  ) {
    // Both names are always written, including before when its value is null.
    writer.name("before")
    Adapters.OptionalStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypedWrapperAdapter, true))).accept(writer, customScalarAdapters, value.`data`)
  }
}
