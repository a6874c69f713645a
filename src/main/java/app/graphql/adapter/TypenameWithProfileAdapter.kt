/*
 * Reads a user-account watcher entry made of a "__typename" plus the fields of a user fragment.
 * resolve scans for the type name, rewinds, and lets UserAdapter4 reread the whole object. accept
 * writes the type name first and then lets UserAdapter4 add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter4
import app.graphql3.UserAccountWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithProfileAdapter : Resolver<UserAccountWatcherQuery.UserAccountWatcherUser> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountWatcherQuery.UserAccountWatcherUser {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)
        // The type name is checked only after UserAdapter4 has finished, so the fragment read runs
        // even when "__typename" is absent.
        return UserAccountWatcherQuery.UserAccountWatcherUser(
            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
            userOnAccountFragment = userOnAccountFragment
        )
    }

    /**
     * Order matters here: "__typename" is written first and the fragment fields follow in the same
     * object, which the caller must already have opened.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWatcherQuery.UserAccountWatcherUser) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }

}
