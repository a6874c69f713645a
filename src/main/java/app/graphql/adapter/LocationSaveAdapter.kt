/*
 * Reads and writes the result of the location save mutation, whose only field, location_save, is
 * an optional object. fromJson stores the nested result when it finds the name and returns Data
 * when the loop ends. toJson writes the field back through the same adapter chain, under the JSON
 * name location_save rather than the property name locationSave.
 */
package app.graphql.adapter

import app.graphql3.LocationSaveMutation.Data
import app.graphql3.LocationSaveMutation.LocationSave
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LocationSaveAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "location_save",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _locationSave: LocationSave? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffered by obj(true) so TypenameWrapperAdapter11 can rewind the nested object. An
        // absent key leaves locationSave null, just as a JSON null does.
        0 -> _locationSave = TypenameWrapperAdapter11.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        locationSave = _locationSave,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("location_save")
    TypenameWrapperAdapter11.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.locationSave)
  }
}
