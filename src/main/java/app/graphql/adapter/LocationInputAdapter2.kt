/*
 * Serializes LocationSectionHeaderQuery's three variables in a fixed order: locationId through
 * Adapters.StringAdapter.toJson, then the two size keys through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.LocationSectionHeaderQuery
import r4.JsonWriter

/** Writes LocationSectionHeaderQuery's variables: the location id and its two photo sizes, always. */
object LocationInputAdapter2 {
    /**
     * None of these variables is checked for presence, so each name is written unconditionally.
     */
    fun write(writer: JsonWriter, value: LocationSectionHeaderQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("locationId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
