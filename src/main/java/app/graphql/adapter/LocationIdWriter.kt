/*
 * Serializes CurrentPageSaveLocationMutation's variables as two name/value pairs, the locationId
 * string and the sizeProfilePhotoS key written via KeyScalarAdapter, into an object the caller has
 * already opened.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageSaveLocationMutation
import com.apollographql.apollo3.api.json.JsonWriter

object LocationIdWriter {
    fun write(writer: JsonWriter, value: CurrentPageSaveLocationMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("locationId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.locationId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
