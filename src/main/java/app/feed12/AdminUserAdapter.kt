/*
 * Converts a PageRoleInvitationFragment to and from JSON. Writing emits __typename and the
 * nullable admin object, then lets AccountAdapter add the account fragment's fields into the same
 * object. Reading scans the object for __typename and admin, rewinds, and hands the whole object
 * to AccountAdapter for the fragment part. Only __typename is required.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageRoleInvitationFragment.Admin
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdminUserAdapter : Resolver<PageRoleInvitationFragment>
{
    /**
     * Order matters: selectName returns the index into this list, so "__typename" maps to branch 0
     * and "admin" maps to branch 1.
     */
    private val RESPONSE_NAMES = listOf("__typename", "admin")

    /**
     * Writes only names and values and never calls beginObject, so the caller must already have an
     * object open.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageRoleInvitationFragment)
    {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("admin")
        Adapters.nullable(Adapters.obj<Admin>(MemberAdapter)).accept(writer, customScalarAdapters, value.admin)
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageRoleInvitationFragment)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageRoleInvitationFragment
    {
        var typename: String? = null
        var admin: Admin? = null

        while (true)
        {
            // If a key appears twice, the later value replaces the earlier one. The loop ends at
            // the first result that is neither 0 nor 1.
            when (reader.selectName(RESPONSE_NAMES))
            {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> admin = Adapters.nullable<Admin>(Adapters.obj<Admin>(MemberAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment fields are read again from the start of the object
        reader.rewind()

        val s= AccountAdapter.resolve(reader, customScalarAdapters)

        // This check runs only after the fragment has been read, so AccountAdapter runs even when
        // __typename is absent.
        if (typename == null)
        {
            CoroutineFailures.fail(reader, "__typename")
        }

        return PageRoleInvitationFragment(typename, admin, s)
    }
} // object
