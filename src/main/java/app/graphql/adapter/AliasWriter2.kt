/*
 * Serializes the variables of CurrentUserSaveAliasMutation as JSON name/value pairs in a fixed
 * order: the alias string first, then four image size keys written through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserSaveAliasMutation
import com.apollographql.apollo3.api.json.JsonWriter

object AliasWriter2 {
    /**
     * Writes only name/value pairs and never begins or ends an object, so the caller must already
     * have an object open on the writer.
     */
    fun write(writer: JsonWriter, value: CurrentUserSaveAliasMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("alias")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.alias)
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
