/*
 * Chooses the concrete subtype of an inbox subscription target, by typename when reading and by
 * Kotlin class when writing. Each case is handed to its own adapter.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SearchResultAdapter2 : Resolver<InboxSubscriptionFragment.Target> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionFragment.Target {
        val typename = reader.readTypename()
        // "Page" and "User" have dedicated readers. Every other typename, including unknown ones,
        // falls through to the page-or-user fallback reader.
        return when (typename) {
            "Page" -> SearchResultAdapter.readResult(reader, customScalarAdapters, typename)
            "User" -> PageFragmentAdapter2.parse(reader, customScalarAdapters, typename)
            else -> PageOrUserAdapter5.readPageOrUser(reader, customScalarAdapters, typename)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Target) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Target) {
        // Each subclass goes back to the same adapter that reads it, so the read and write paths
        // stay paired.
        when (value) {
            is InboxSubscriptionFragment.PageTarget -> SearchResultAdapter.writeResult(writer, customScalarAdapters, value)
            is InboxSubscriptionFragment.UserTarget -> PageFragmentAdapter2.write(writer, customScalarAdapters, value)
            is InboxSubscriptionFragment.OtherTarget -> PageOrUserAdapter5.write(writer, customScalarAdapters, value)
        }
    }
}
