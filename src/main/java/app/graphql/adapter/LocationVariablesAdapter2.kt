/*
 * Writes the two arguments of a page location delete mutation: a required location id string
 * followed by a profile-photo size key serialized by KeyScalarAdapter, both into an object the
 * caller opens.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageDeleteLocationMutation
import com.apollographql.apollo3.api.json.JsonWriter

object LocationVariablesAdapter2 {

    fun write(
        writer: JsonWriter,
        value: CurrentPageDeleteLocationMutation,
        customScalarAdapters: CustomScalarAdapters,
        isBinary: Boolean,
    ) {
        writer.name("locationId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.locationId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
