/*
 * Writes the variables of InvestSecurityPageArticlesQuery as JSON name/value pairs and has no
 * reading side. stockId and the four size values are always emitted, while limit is emitted only
 * when it is Optional2.Present, so a limit that is not Present leaves no key at all.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.InvestSecurityPageArticlesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object StockVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: InvestSecurityPageArticlesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("stockId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stockId)
        // Checking for Present first means a limit that is not Present produces neither the
        // "limit" name nor a value, rather than a null.
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.intAdapter).accept(writer, customScalarAdapters, value.limit)
        }
        writer.name("sizeProfilePhotoS")
        // The four size variables share KeyScalarAdapter.writeValue and are written in this fixed
        // order after stockId and limit.
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
