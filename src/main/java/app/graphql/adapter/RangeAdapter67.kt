/*
 * Converts the bans object of the page account bans query, whose only field range is a nested
 * object parsed and written by PagedDataAdapter3 through obj().
 */
package app.graphql.adapter

import app.graphql3.PageAccountBansQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter67 : Adapter<PageAccountBansQuery.Bans> {
  private val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageAccountBansQuery.Bans {
    var range: PageAccountBansQuery.Range? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = PagedDataAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // range is required; if the loop ended without index 0, missingField stops parsing here.
    range ?: missingField(reader, "range")
    return PageAccountBansQuery.Bans(
        range = range
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAccountBansQuery.Bans
  ) {
    // toJson writes the same field that fromJson reads, so a value that was read can be written
    // back with the same shape.
    writer.name("range")
    PagedDataAdapter3.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
