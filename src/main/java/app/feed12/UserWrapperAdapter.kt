/*
 * Converts the user branch of SearchItem between JSON and SearchItem.OnSearchItemUser, an object
 * that holds one required nested user. resolve reads user through SearchItemUserAdapter and
 * reports it through reader.fail when it is absent. write names user and hands the value to the
 * same wrapped adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserWrapperAdapter : Resolver<SearchItem.OnSearchItemUser> {
    /**
     * selectName returns 0 for user, and any other result ends the loop.
     */
    private val RESPONSE_NAMES = listOf("user")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem.OnSearchItemUser {
        var user: SearchItem.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested user object is read with SearchItemUserAdapter through adapt(..., true),
                // the same wrapper that write uses.
                0 -> user = Adapters.adapt(SearchItemUserAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without user, such as {}, reaches this check with user still null.
        if (user == null) {
            reader.fail("user")
        }

        return SearchItem.OnSearchItemUser(
            user = user
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.OnSearchItemUser) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.OnSearchItemUser) {
        writer.name("user")
        Adapters.adapt(SearchItemUserAdapter, true).accept(writer, customScalarAdapters, value.user)
    }
}
