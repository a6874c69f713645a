/*
 * Writes the variables of CurrentUserBusinessesQuery: the integer limit, then one photo size
 * through KeyScalarAdapter, both always. The caller must already have begun the JSON object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserBusinessesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LimitVariablesAdapter2 {
    fun writeVariables(writer: JsonWriter, value: CurrentUserBusinessesQuery, customScalarAdapters: CustomScalarAdapters, auto_cast: Boolean) {
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
