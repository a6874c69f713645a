package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SearchLocationPoiQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes all three variables of SearchLocationPoiQuery unconditionally. radius goes through
 * DoubleAdapter as a number.
 */
object RadiusVariablesAdapter {

    fun write(
        writer: JsonWriter,
        value: SearchLocationPoiQuery,
        customScalarAdapters: CustomScalarAdapters,
        isBinary: Boolean,
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("radius")
        Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.radius)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
