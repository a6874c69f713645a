/*
 * Converts CurrentUserRejectPageMutation.CurrentuserRejectPageField, which is the "__typename"
 * string plus a PageOnAccount fragment that AccountAdapter reads from and writes into the same
 * JSON object. resolve first scans for __typename, then rewinds so that AccountAdapter sees every
 * key from the start. accept writes __typename and then the fragment's keys, with no nesting
 * between them.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.feed12.PageOnAccount
import app.graphql3.CurrentUserRejectPageMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameMetaAdapter : Resolver<CurrentUserRejectPageMutation.CurrentuserRejectPageField> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserRejectPageMutation.CurrentuserRejectPageField) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the current object instead of under a new key, matching
        // how resolve reads them back from that same object.
        AccountAdapter.accept(writer, customScalarAdapters, value.pageOnAccountFragment)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserRejectPageMutation.CurrentuserRejectPageField {
        var typename: String? = null
        val pageOnAccountFragment: PageOnAccount

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back to the start of the object so the fragment adapter reads it whole
        reader.rewind()
        pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)

        // This is checked after the fragment has been read and before the as String cast in the
        // return, which needs a value.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")
        return CurrentUserRejectPageMutation.CurrentuserRejectPageField(typename as String, pageOnAccountFragment)
    }
}
