/*
 * Writes both variables of the location prepare mutation, locationId as a plain string and
 * sizeProfilePhotoS through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql3.LocationPrepareMutation
import app.adapter2.KeyScalarAdapter

object LocationVariablesAdapter {
    fun write(
        writer: JsonWriter,
        value: LocationPrepareMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
        // sizeProfilePhotoS has no Optional check, so the key is written on every call.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
