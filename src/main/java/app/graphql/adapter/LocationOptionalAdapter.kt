/*
 * Maps the root Data of LocationReviewsHeaderQuery, whose single nullable "location" field is
 * handled by TypenameWrapperAdapter27. That adapter is wrapped by obj with a true flag in both
 * directions. resolve never fails: a missing location yields Data(null).
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationReviewsHeaderQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationOptionalAdapter : Resolver<LocationReviewsHeaderQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("location")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsHeaderQuery.Data) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationReviewsHeaderQuery.Data {
    var location: LocationReviewsHeaderQuery.Location? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            // The same nullable(obj(TypenameWrapperAdapter27, true)) chain is built again in
            // toJson, so a change to the flag or adapter must be made in both places to keep them
            // in step.
            0 -> location = Adapters.nullable(Adapters.obj(TypenameWrapperAdapter27, true)).resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    return LocationReviewsHeaderQuery.Data(location)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationReviewsHeaderQuery.Data
  ) {
    writer.name("location")
    Adapters.nullable(Adapters.obj(TypenameWrapperAdapter27, true)).accept(writer, customScalarAdapters, value.location)
  }
}
