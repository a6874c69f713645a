/*
 * Writes the variables of CurrentPageSaveAliasMutation as JSON: the alias string, then two photo
 * sizes through KeyScalarAdapter, all unconditionally and in that order. Only names and values are
 * written, so the caller must already have opened the enclosing JSON object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageSaveAliasMutation
import com.apollographql.apollo3.api.json.JsonWriter

object AliasVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: CurrentPageSaveAliasMutation, customScalarAdapters: CustomScalarAdapters, auto_cast: Boolean) {
        writer.name("alias")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.alias)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
