/*
 * Converts the Invests object of SearchTopQuery to and from JSON, passing the contents of its
 * range field to PagedDataAdapter6 wrapped by obj. resolve expects a reader already inside the
 * object, and writeValue writes into an object the caller has opened.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.SearchTopQuery.Range4
import app.graphql3.SearchTopQuery.Invests
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Resolves Invests. Its only field, range, is required: a response without it ends in fail
 * rather than a wrapper holding null.
 */
object RangeFieldAdapter : Resolver<Invests> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Invests {
    var range: Range4? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated range key overwrites the earlier value; any other selectName result ends the
        // loop.
        0 -> range = obj(PagedDataAdapter6).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (range == null) {
      fail(reader, "range")
    }
    return Invests(
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Invests) = writeValue(writer, customScalarAdapters, value)
  /**
   * range is always written, which matches the rule that it is required when read.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Invests) {
    writer.name("range")
    obj(PagedDataAdapter6).writeValue(writer, customScalarAdapters, value.range)
  }
}
