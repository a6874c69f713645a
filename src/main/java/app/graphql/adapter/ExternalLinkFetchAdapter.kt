/*
 * Serialises ExternalLinkFetchMutation.ExternalLinkFetchData as one optional "external_link_fetch"
 * object that TypenameWithFragmentAdapter2 reads and writes. accept writes the key and delegates.
 * resolve reads matching keys and builds the data object without any required-field check.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ExternalLinkFetchMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExternalLinkFetchAdapter : Resolver<ExternalLinkFetchMutation.ExternalLinkFetchData> {
    private val FIELD_NAMES: List<String> = listOf("external_link_fetch")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalLinkFetchMutation.ExternalLinkFetchData) {
        writer.name("external_link_fetch")
        Adapters.nullable(Adapters.obj(TypenameWithFragmentAdapter2, true)).accept(writer, customScalarAdapters, value.externalLinkFetch)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalLinkFetchMutation.ExternalLinkFetchData {
        var externalLinkFetch: ExternalLinkFetchMutation.ExternalLinkFetchField? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Both a JSON null and an absent key leave externalLinkFetch null, and the result
                // is built in either case, so callers must handle a null field.
                0 -> externalLinkFetch = Adapters.nullable(Adapters.obj(TypenameWithFragmentAdapter2, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExternalLinkFetchMutation.ExternalLinkFetchData(externalLinkFetch)
    }
}
