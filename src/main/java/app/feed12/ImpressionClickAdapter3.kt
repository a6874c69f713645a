/*
 * Converts a Security.Stat, which holds an optional impression count and a click object, to and
 * from JSON. Both directions build the same nullable wrapper around ShareAdapter3, and accept
 * forwards to write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImpressionClickAdapter3 : Resolver<Security.Stat> {
  private val responseNames = listOf("impression",
      "click")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Security.Stat {
    var _impression: Int? = null
    var _click: Security.Click? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _impression = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        // If this resolve returns null, _click stays null just as it does for an absent key, and
        // the constructor call then sends "click" to assertThatResolved.
        1 -> _click = Adapters.nullable(ShareAdapter3, false).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // impression may stay null and is passed on as is; click is the only required key.
    return Security.Stat(
        impression = _impression,
        click = _click ?: assertThatResolved(reader, "click")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Security.Stat
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Security.Stat) {
    writer.name("impression")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.impression)
    writer.name("click")
    Adapters.nullable(ShareAdapter3, false).accept(writer, customScalarAdapters, value.click)
  }
}
