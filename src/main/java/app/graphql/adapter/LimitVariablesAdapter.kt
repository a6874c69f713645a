/*
 * Writes the variables of RecentSearchesQuery as JSON keys. The three limits are optional Ints,
 * written only when Optional2.Present, so an unset limit is left out entirely. The four photo-size
 * variables are always written through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.RecentSearchesQuery
import r4.JsonWriter

object LimitVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: RecentSearchesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Example: with only suggestLimit present, the keys written are suggestLimit and then the
        // four size keys. No searchLimit or trendingLimit key appears.
        if (value.searchLimit is Optional2.Present<*>) {
            writer.name("searchLimit")
            Adapters.present(Adapters.IntAdapter).write(writer, customScalarAdapters, value.searchLimit)
        }
        if (value.suggestLimit is Optional2.Present<*>) {
            writer.name("suggestLimit")
            Adapters.present(Adapters.IntAdapter).write(writer, customScalarAdapters, value.suggestLimit)
        }
        if (value.trendingLimit is Optional2.Present<*>) {
            writer.name("trendingLimit")
            Adapters.present(Adapters.IntAdapter).write(writer, customScalarAdapters, value.trendingLimit)
        }
        // The size keys follow the limits in this fixed order, whichever limits were written.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
