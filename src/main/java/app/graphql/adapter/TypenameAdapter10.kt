/*
 * Converts CurrentBusinessSaveNameMutation.CurrentbusinessSaveName to and from JSON as a
 * __typename plus the fields of a fragment handled by ProfileFinanceAdapter. resolve takes the
 * typename in a first pass and then hands the same object to ProfileFinanceAdapter, so each object
 * is read twice. write emits the typename first and then lets ProfileFinanceAdapter add its fields
 * to that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileFinanceAdapter
import app.graphql3.CurrentBusinessSaveNameMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter10 : Resolver<CurrentBusinessSaveNameMutation.CurrentbusinessSaveName> {
    private val fieldNames = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentBusinessSaveNameMutation.CurrentbusinessSaveName) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentBusinessSaveNameMutation.CurrentbusinessSaveName {
        var __typename: String? = null

        // Only __typename is picked out here; the loop stops at the first selectName result other
        // than 0.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the whole object again, from its start.
        reader.rewind()
        val businessProfileFragment = ProfileFinanceAdapter.resolve(reader, customScalarAdapters)

        // Both reads finish before construction, so a missing __typename reaches
        // CoroutineFailures.fail only after the fragment has been parsed.
        return CurrentBusinessSaveNameMutation.CurrentbusinessSaveName(
            __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
            businessProfileFragment = businessProfileFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentBusinessSaveNameMutation.CurrentbusinessSaveName) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ProfileFinanceAdapter.write(writer, customScalarAdapters, value.businessProfileFragment)
    }
}
