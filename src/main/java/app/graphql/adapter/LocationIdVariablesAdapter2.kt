/*
 * Writes LocationQuery's variables into an already open JSON object: locationId as a plain string,
 * then sizeProfilePhotoS through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.LocationQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LocationIdVariablesAdapter2 {
    fun write(
        writer: JsonWriter,
        value: LocationQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Both keys are written every time, in this order, with no presence check.
        writer.name("locationId")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.locationId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
