/*
 * Reads and writes the invest_recent_search_save mutation response, whose only field is a Boolean.
 * resolve fills a nullable holder from the "invest_recent_search_save" key and insists it was
 * seen; write emits the key through the same BooleanAdapter, and accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestRecentSearchSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestRecentSearchSaveAdapter: Resolver<InvestRecentSearchSaveMutation.Data> {
    private val FIELD_NAMES = listOf("invest_recent_search_save")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestRecentSearchSaveMutation.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestRecentSearchSaveMutation.Data {
        // Nullable so that "not seen yet" differs from both true and false; only null triggers the
        // failure below.
        var _investRecentSearchSave: Boolean? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _investRecentSearchSave = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // A false result is kept because the elvis reacts only to null; an absent key goes to
        // CoroutineFailures.fail.
        return InvestRecentSearchSaveMutation.Data(
            _investRecentSearchSave ?: CoroutineFailures.fail(reader, "invest_recent_search_save")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestRecentSearchSaveMutation.Data) {
        writer.name("invest_recent_search_save")
        // The Kotlin property is investRecentSearchSave while the JSON key stays snake_case, so
        // renaming either side must keep this pair matched.
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.investRecentSearchSave)
    }
}
