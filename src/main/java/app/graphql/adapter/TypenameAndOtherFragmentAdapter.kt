/*
 * Reads and writes PageAccountBansQuery.OnPage as one JSON object holding "__typename" plus the
 * fields of a fragment handled by app.feed12.AccountAdapter. resolve scans for "__typename",
 * rewinds, and has AccountAdapter read the whole object again; write emits "__typename" and then
 * lets AccountAdapter.write add its fields alongside.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAccountBansQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndOtherFragmentAdapter: Resolver<PageAccountBansQuery.OnPage> {
    private val FIELD_NAMES = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountBansQuery.OnPage) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountBansQuery.OnPage {
        var _typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Other keys are not stored here; they are left for the fragment pass after the
                // rewind.
                0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // Resets the reader to the object's start; AccountAdapter must see the fields from the
        // beginning, not from where the typename loop stopped.
        reader.rewind()
        val pageOnAccountFragment = app.feed12.AccountAdapter.resolve(reader, customScalarAdapters)
        // A missing "__typename" reaches CoroutineFailures.fail only after the fragment has been
        // parsed.
        return PageAccountBansQuery.OnPage(
            _typename ?: CoroutineFailures.fail(reader, "__typename"),
pageOnAccountFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountBansQuery.OnPage) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
            // No key is written before this call, so the fragment's fields share the object with
            // "__typename".
            app.feed12.AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
