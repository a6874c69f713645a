/*
 * Reads and writes the "click" object of a ShareSeriesQuery.Stat, handing its contents to
 * ShareAdapter through Adapters.obj in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareSeriesQuery
import r4.JsonReader
import r4.JsonWriter

internal object ClickAdapter2 : Resolver<ShareSeriesQuery.Stat> {
  private val RESPONSE_NAMES = listOf("click")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareSeriesQuery.Stat {
    var click: ShareSeriesQuery.Click? = null
    while (true) {
      // Index 0 is "click", and if the key appears twice, the later value replaces the earlier
      // one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> click = Adapters.obj(ShareAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // When there is no "click" key, click is still null here, and that null is passed to
    // CoroutineFailures.missingType.
    return ShareSeriesQuery.Stat(
        click = click ?: CoroutineFailures.missingType(reader, "click")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareSeriesQuery.Stat) {
    writer.name("click")
    Adapters.obj(ShareAdapter).accept(writer, customScalarAdapters, value.click)
  }
}
