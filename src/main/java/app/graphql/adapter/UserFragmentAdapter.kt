/*
 * Converts CurrentPageSaveOptionsSelection to and from JSON: this adapter reads and writes
 * __typename, and UserInfoAdapter2 handles the rest of the same object as pageFragment. The read
 * parses the object twice, once for the typename and once, after a rewind, for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageSaveOptionsMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentAdapter : Resolver<CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsSelection> {

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsSelection {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, UserInfoAdapter2 would start where the typename loop stopped and
        // find no fields left to read.
        reader.rewind()
        val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)

        require(typename != null) { fail(reader, "__typename") }
        return CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsSelection(
                typename = typename,
                pageFragment = pageFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsSelection) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

        // The fragment's fields follow __typename inside the same object, since no new object is
        // opened here.
        UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
    }
}
