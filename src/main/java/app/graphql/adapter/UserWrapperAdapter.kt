/*
 * Handles UserAccountWithCoverWatcherQuery.Data, which holds one optional "user" read and written
 * by TypenameCommentAdapter, wrapped in Adapters.obj and Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserAccountWithCoverWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [UserAccountWithCoverWatcherQuery.Data]
 */
object UserWrapperAdapter : Resolver<UserAccountWithCoverWatcherQuery.Data> {

    private val FIELD_NAMES: List<String> = listOf(
        "user",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountWithCoverWatcherQuery.Data {
        var user: UserAccountWithCoverWatcherQuery.User? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> user = Adapters.nullable(Adapters.obj(TypenameCommentAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no missingField check here: if "user" never appears, user stays null and
        // Data(user = null) is returned.
        return UserAccountWithCoverWatcherQuery.Data(
            user = user
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithCoverWatcherQuery.Data) {
        writer.name("user")
        // The "user" name is written unconditionally, and the nullable wrapper receives value.user
        // even when it is null.
        Adapters.nullable(Adapters.obj(TypenameCommentAdapter, true)).accept(writer, customScalarAdapters, value.user)
    }
}
