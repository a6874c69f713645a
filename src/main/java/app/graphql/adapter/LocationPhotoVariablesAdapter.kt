/*
 * Writes the variables of LocationSaveMutation into an object the caller has already opened. The
 * id key appears only when its Optional2 is Present. locationInput and sizeProfilePhotoS are
 * written on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.PlaceInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.LocationSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object LocationPhotoVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: LocationSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // An absent id produces no key at all, which is different from writing a null id.
    if (value.id is Optional2.Present<*>) {
    	writer.name("id")
    	Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.id)
    }
    writer.name("locationInput")
    // locationInput is a nested input object, written through PlaceInputAdapter wrapped by
    // Adapters.obj.
    Adapters.obj(PlaceInputAdapter).write(writer, customScalarAdapters, value.locationInput)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
