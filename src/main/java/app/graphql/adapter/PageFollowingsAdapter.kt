/*
 * Reads and writes a user's "page_followings" object, passing the nested value to RangeAdapter13
 * on both paths.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserPageFollowingsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageFollowingsAdapter : Resolver<UserPageFollowingsQuery.User> {
    private val RESPONSE_NAMES = listOf("page_followings")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPageFollowingsQuery.User {
        var pageFollowings: UserPageFollowingsQuery.Page_followings? = null
        while (true) {
            // Against this one-item name list, selectName gives 0 for "page_followings" and every
            // other result breaks out. Only this field is captured, and if it repeats, the last
            // value wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageFollowings = Adapters.obj(RangeAdapter13).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null here means the key was absent. missingField is then handed the JSON key, not the
        // Kotlin name pageFollowings.
        return UserPageFollowingsQuery.User(
                page_followings = pageFollowings ?: CoroutineFailures.missingField(reader, "page_followings")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPageFollowingsQuery.User) {
        // start json
        writer.name("page_followings")
        Adapters.obj(RangeAdapter13).accept(writer, customScalarAdapters, value.page_followings)
    }

}
