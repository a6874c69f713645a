/*
 * Writes the input fields of CurrentPageSaveProfileWebMutation to JSON: web as a string, and the
 * four profile photo and cover sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageSaveProfileWebMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileImagesWriter {

    /**
     * Only field names and values are written, so the caller must already have opened the
     * enclosing object; the five names always go out in this fixed order.
     */
    public fun writeProfileImages(writer: JsonWriter, value: CurrentPageSaveProfileWebMutation, customScalarAdapters: CustomScalarAdapters, serializeNulls: Boolean) {
        writer.name("web")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.web)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
    }
}
