/*
 * Reads and writes CompatibilityQuery.Data, which holds one required compatibility field of type
 * CompatibilityStatus. PhotoScalarAdapter converts that value in both directions, so resolve and
 * writeTyped stay symmetric. accept forwards to writeTyped.
 */
package app.graphql.adapter

import app.adapter2.PhotoScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CompatibilityQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.CompatibilityStatus
import app.util.AbstractQueueBase

object CompatibilityAdapter : Resolver<CompatibilityQuery.Data> {
  private val fieldNames = listOf("compatibility")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CompatibilityQuery.Data) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : CompatibilityQuery.Data {

    var compatibility: CompatibilityStatus? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // The CompatibilityStatus value comes from PhotoScalarAdapter, not from one of the
        // built-in Adapters scalars.
        0 -> compatibility = PhotoScalarAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // When the loop ends without having seen compatibility, the missing field is reported through
    // fail under its JSON name.
    if (compatibility == null) fail(reader, "compatibility")
    return CompatibilityQuery.Data(compatibility = compatibility)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CompatibilityQuery.Data) {

    writer.name("compatibility")
    // writeValue is used here, the same adapter that produced the value in resolve.
    PhotoScalarAdapter.writeValue(writer, customScalarAdapters, value.compatibility)
  }
}
