/*
 * Converts the root data of InvestRecentSearchesQuery, which holds one required object
 * invest_recent_searches whose inner fields are left to RangeWrapperAdapter6. Reading loops over
 * keys until selectName no longer returns 0, then demands the value. Writing emits the key and
 * hands the object to the same wrapped adapter, so read and write stay symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.wrap
import app.graphql3.InvestRecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InvestRecentSearchesAdapter : Resolver<InvestRecentSearchesQuery.Data> {
    /**
     * With only one name, index 0 is the only match.
     */
    private val fieldNames = AbstractQueueBase.name("invest_recent_searches")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestRecentSearchesQuery.Data) {
        writeInvestRecentSearches(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestRecentSearchesQuery.Data {
        var investRecentSearches: InvestRecentSearchesQuery.Invest_recent_searches? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> investRecentSearches = wrap(RangeWrapperAdapter6).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null or missing object reaches reader.fail, named by its JSON key.
        return InvestRecentSearchesQuery.Data(invest_recent_searches = investRecentSearches ?: reader.fail("invest_recent_searches"))
    }

    fun writeInvestRecentSearches(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestRecentSearchesQuery.Data) {
        writer.name("invest_recent_searches")
        wrap(RangeWrapperAdapter6).accept(writer, customScalarAdapters, value.invest_recent_searches)
    }
}
