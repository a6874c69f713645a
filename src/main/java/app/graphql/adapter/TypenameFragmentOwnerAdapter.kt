/*
 * Converts CurrentUserPagesPQuery.Data1 to and from JSON as a required __typename together with a
 * fragment handled by InboxCountAdapter, read from and written into the same object. resolve takes
 * the typename in a first pass, rewinds, and passes the whole object to InboxCountAdapter.resolve.
 * write calls InboxCountAdapter.toJson after the typename.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.InboxCountAdapter
import app.graphql3.CurrentUserPagesPQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentOwnerAdapter : Resolver<CurrentUserPagesPQuery.Data1> {
    private val fieldNames = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPagesPQuery.Data1) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPagesPQuery.Data1 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

                // The rewind is needed because the name loop has consumed the object, and the
                // fragment adapter must start again at its first field.
                reader.rewind()
                val pageInboxSubscriptionFragment = InboxCountAdapter.resolve(reader, customScalarAdapters)

        // The typename check comes after the fragment read, so a missing __typename reaches
        // CoroutineFailures.fail only once InboxCountAdapter has parsed the object.
        return CurrentUserPagesPQuery.Data1(
            __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
            pageInboxSubscriptionFragment = pageInboxSubscriptionFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPagesPQuery.Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        InboxCountAdapter.toJson(writer, customScalarAdapters, value.pageInboxSubscriptionFragment)
    }
}
