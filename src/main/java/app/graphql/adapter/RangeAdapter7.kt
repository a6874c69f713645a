/*
 * Converts the FeedInvestFollowSecurities object of FeedInvestFollowSecuritiesQuery between JSON
 * and its model. The object carries a single range field whose contents are read and written by
 * BeforeDataAdapter8, wrapped in Adapters.obj. This adapter therefore handles only the outer field
 * name and the missing-field check.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedInvestFollowSecuritiesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter7 : Resolver<FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities> {
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities {
        var range: FeedInvestFollowSecuritiesQuery.Range? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> range = Adapters.obj(BeforeDataAdapter8, false).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // range is required. If the loop ends without selectName ever returning 0,
        // CoroutineFailures.missingField is called with "range" instead of an object being built
        // without a range.
        return FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities(
                range = range ?: CoroutineFailures.missingField(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities) {
        writer.name("range")
        Adapters.obj(BeforeDataAdapter8, false).write(writer, customScalarAdapters, value.range)
    }
}
