/*
 * Reads an external-link fetch result made of a "__typename" plus a fragment's fields. resolve
 * scans for the type name, rewinds to the start of the object and lets PhotoAdapter7 read every
 * field again into the fragment. accept writes "__typename" and then has PhotoAdapter7 append its
 * fields to the same open object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PhotoAdapter7
import app.graphql3.ExternalLinkFetchMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithFragmentAdapter2 : Resolver<ExternalLinkFetchMutation.ExternalLinkFetchField> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalLinkFetchMutation.ExternalLinkFetchField {
        var typename: String? = null
        while (true) {
            // This first pass captures only the type name; the fragment's own fields come from the
            // second pass after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        val externalLinkFragment = PhotoAdapter7.resolve(reader, customScalarAdapters)
        // The type name is validated only after PhotoAdapter7 has run, so the fragment is parsed
        // even when "__typename" is absent.
        return ExternalLinkFetchMutation.ExternalLinkFetchField(
                __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                externalLinkFragment = externalLinkFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalLinkFetchMutation.ExternalLinkFetchField) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        PhotoAdapter7.writeValue(writer, customScalarAdapters, value.externalLinkFragment)
    }
}
