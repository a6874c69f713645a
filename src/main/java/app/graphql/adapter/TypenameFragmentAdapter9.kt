/*
 * Converts CurrentUserPagesEditQuery.Currentuser by pairing the object's "__typename" with a
 * UserEditableFragment that InboxCountAdapter2 builds from the same JSON object. resolve reads
 * __typename, rewinds the reader and hands the whole object to InboxCountAdapter2. accept writes
 * __typename and lets InboxCountAdapter2 write the fragment's keys next to it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.InboxCountAdapter2
import app.feed12.UserEditableFragment
import app.graphql3.CurrentUserPagesEditQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter9 : Resolver<CurrentUserPagesEditQuery.Currentuser> {
    /**
     * Only __typename is matched in the first pass. The loop stops once selectName returns
     * anything but 0, and the fragment adapter covers the rest after the rewind.
     */
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPagesEditQuery.Currentuser) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        InboxCountAdapter2.accept(writer, customScalarAdapters, value.userEditableFragment)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPagesEditQuery.Currentuser {
        var typename: String? = null
        val userEditableFragment: UserEditableFragment

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back to the start of the object so the fragment adapter reads it whole
        reader.rewind()
        userEditableFragment = InboxCountAdapter2.resolve(reader, customScalarAdapters)

        // The check comes before the as String cast in the return below, which needs a non-null
        // typename.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")
        return CurrentUserPagesEditQuery.Currentuser(typename as String, userEditableFragment)
    }
}
