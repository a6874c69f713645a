package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.withNullability
import app.graphql3.CurrentUserUserHidesQuery
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes CurrentUserUserHidesQuery.UserHides. Its only field is range, which is
 * delegated to BeforeDataAdapter7.
 */
object RangeAdapter12 : Resolver<CurrentUserUserHidesQuery.UserHides> {

  private val RESPONSE_NAMES = listOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.UserHides) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserUserHidesQuery.UserHides {
    var range: CurrentUserUserHidesQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = BeforeDataAdapter7.withNullability().resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // range is required. A null left here fails the read, whether the key was absent or resolved
    // to null.
    if (range == null) reader.fail("range")
    return CurrentUserUserHidesQuery.UserHides(range)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.UserHides) {
    // The written shape mirrors resolve: a single key, range.
    writer.name("range")
    BeforeDataAdapter7.withNullability().accept(writer, customScalarAdapters, value.range)
  }
}
