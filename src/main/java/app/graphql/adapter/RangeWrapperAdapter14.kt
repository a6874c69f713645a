/*
 * Handles the Vouchers2 object of LocationSectionHeaderQuery, which wraps a single required range
 * read and written by ParagraphDataAdapter. resolve loops on selectName, keeping the last range it
 * parses, and only then checks that one was found. write names the key and delegates the object,
 * the reverse of the read path.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.LocationSectionHeaderQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeWrapperAdapter14 : Resolver<LocationSectionHeaderQuery.Vouchers2> {
  /**
   * The only index resolve accepts is 0, so this list must hold "range" first.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.single("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LocationSectionHeaderQuery.Vouchers2) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSectionHeaderQuery.Vouchers2 {
    var _range: LocationSectionHeaderQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _range = obj(ParagraphDataAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing range ends in fail with the field name rather than in a Vouchers2 without a range.
    return LocationSectionHeaderQuery.Vouchers2(
        range = _range ?: fail(reader, "range")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LocationSectionHeaderQuery.Vouchers2) {
    writer.name("range")
    obj(ParagraphDataAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
