/*
 * Maps the User_hides wrapper of CurrentUserUserHidesQuery to and from JSON. resolve scans names
 * until none of them match, and writeValue emits the single range key. Both directions wrap
 * BeforeDataAdapter7 with Adapters.obj, so reading and writing use the same nested form.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.graphql3.CurrentUserUserHidesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes CurrentUserUserHidesQuery.User_hides. Its only field is range, which is
 * delegated to BeforeDataAdapter7.
 */
object RangeAdapter12 : Resolver<CurrentUserUserHidesQuery.User_hides> {

  private val RESPONSE_NAMES = listOf("range")

  /**
   * accept is the Resolver entry point and only forwards to writeValue.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.User_hides) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserUserHidesQuery.User_hides {
    var range: CurrentUserUserHidesQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(BeforeDataAdapter7).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // range is required: if its key never appeared, range is still null here and is reported to
    // reader.fail under the name range.
    if (range == null) reader.fail("range")
    return CurrentUserUserHidesQuery.User_hides(range)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.User_hides) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter7).accept(writer, customScalarAdapters, value.range)
  }
}
