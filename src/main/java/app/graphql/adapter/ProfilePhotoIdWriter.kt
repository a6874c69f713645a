/*
 * Writes the two variables of UserAccountShortWithProfilePhotoQuery, string id then
 * sizeProfilePhotoS, and always emits both.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.UserAccountShortWithProfilePhotoQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoIdWriter {
    fun write(writer: JsonWriter, value: UserAccountShortWithProfilePhotoQuery, customScalarAdapters: CustomScalarAdapters, emitDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        // As in the other variable writers here, the size value goes through KeyScalarAdapter
        // rather than StringAdapter.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
