/*
 * Converts a BanAccountSaveMutation.OnPage between JSON and objects; the object holds a type name
 * and a page-on-account fragment handled by AccountAdapter. Resolving reads the __typename key,
 * rewinds, and lets AccountAdapter read the same object for the fragment. Writing emits
 * __typename, then AccountAdapter.write adds its fields to that same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.graphql3.BanAccountSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentAdapter2 : Resolver<BanAccountSaveMutation.OnPage> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BanAccountSaveMutation.OnPage) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanAccountSaveMutation.OnPage {
        var typename: String? = null
        while (true) {
            // Index 0 of typenames is the only match; any other result from selectName ends the
            // loop.
            when (reader.selectName(typenames)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) // __typename
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val PageOnAccountFragmentNullStatus = AccountAdapter.resolve(reader, customScalarAdapters)

        // AccountAdapter has already parsed the object when this runs, so a missing __typename is
        // reported by CoroutineFailures.fail only after the fragment read.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        // The JSON key is __typename, but the constructor field here is called typename, and write
        // reads value.typename back under the __typename key.
        return BanAccountSaveMutation.OnPage(
            typename = typename,
            pageOnAccountFragment = PageOnAccountFragmentNullStatus
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BanAccountSaveMutation.OnPage) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.typename)

        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }

    private val typenames = listOf("__typename")

}
