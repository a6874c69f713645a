/*
 * Writes the variables of RecentAndPopularTopicsQuery. The first three are Optional2 values, each
 * written only when it is a Present: two integer limits and a before string. loadRecentTopics and
 * two image sizes follow on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.RecentAndPopularTopicsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object TopicsVariablesAdapter2 {
    fun writeVariables(writer: JsonWriter, value: RecentAndPopularTopicsQuery, customScalarAdapters: CustomScalarAdapters, auto_cast: Boolean) {
        // Example: with recentTopicLimit set to Present holding 20 and the other two not present,
        // the output has recentTopicLimit, loadRecentTopics and both sizes, and no
        // popularTopicLimit or before keys.
        if (value.recentTopicLimit is Optional2.Present<*>) {
            writer.name("recentTopicLimit")
            // The Optional2 itself is handed to Adapters.optional, which uses NullableIntAdapter
            // for the wrapped value.
            Adapters.optional(Adapters.NullableIntAdapter).writeValue(writer, customScalarAdapters, value.recentTopicLimit)
        }
        if (value.popularTopicLimit is Optional2.Present<*>) {
            writer.name("popularTopicLimit")
            Adapters.optional(Adapters.NullableIntAdapter).writeValue(writer, customScalarAdapters, value.popularTopicLimit)
        }
        // The same Present check applies to before, which is written with NullableStringAdapter
        // instead.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters, value.before)
        }
        // The required variables come after the optional ones and are written regardless of which
        // optional ones were present.
        writer.name("loadRecentTopics")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadRecentTopics)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
