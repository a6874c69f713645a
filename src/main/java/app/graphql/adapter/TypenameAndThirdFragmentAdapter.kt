/*
 * Reads and writes PageAdminInvitationQuery.Page, a JSON object that combines "__typename" with a
 * fragment handled by app.feed12.AdminUserAdapter. resolve takes "__typename" in a first pass,
 * rewinds, and then has AdminUserAdapter read the same object; write emits "__typename" and then
 * the fragment's fields into that one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAdminInvitationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndThirdFragmentAdapter: Resolver<PageAdminInvitationQuery.Page> {
    private val FIELD_NAMES = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAdminInvitationQuery.Page) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAdminInvitationQuery.Page {
        var _typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // The rewind is required because AdminUserAdapter reads the object from its start, after
        // the loop has already moved the reader.
        reader.rewind()
        val pageRoleInvitationFragment = app.feed12.AdminUserAdapter.resolve(reader, customScalarAdapters)
        // The typename is checked after the fragment pass, so CoroutineFailures.fail for
        // "__typename" runs only once AdminUserAdapter has finished.
        return PageAdminInvitationQuery.Page(
            _typename ?: CoroutineFailures.fail(reader, "__typename"),
pageRoleInvitationFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAdminInvitationQuery.Page) {
        writer.name("__typename")
        // The Kotlin property is typename while the JSON key is "__typename", so the two names
        // must be kept paired by hand.
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
            // Written with no key of its own, so the fragment fields land in the same object as
            // "__typename".
            app.feed12.AdminUserAdapter.writeValue(writer, customScalarAdapters, value.pageRoleInvitationFragment)
    }
}
