/*
 * Maps the root Data of LocationVouchersQuery, whose only field "location" is delegated to
 * VouchersAdapter3 behind a nullable wrapper. resolve and write use the same wrapped adapter, so
 * reading and writing stay symmetric. No field here is required.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationVouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationNestedAdapter : Resolver<LocationVouchersQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("location")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationVouchersQuery.Data) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * A response without "location" is not an error: the local stays null and Data is built with a
   * null location.
   */
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationVouchersQuery.Data {
    var location: LocationVouchersQuery.Location? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> location = Adapters.nullable(Adapters.obj(VouchersAdapter3)).resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    return LocationVouchersQuery.Data(location)
  }

  /**
   * accept routes here; it is a plain method named write rather than an override of toJson.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationVouchersQuery.Data
  ) {
    writer.name("location")
    Adapters.nullable(Adapters.obj(VouchersAdapter3)).accept(writer, customScalarAdapters, value.location)
  }
}
