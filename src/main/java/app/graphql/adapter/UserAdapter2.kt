/*
 * Converts the data of UserAccountWithInboxSubscriptionDataWatcherQuery, a single "user" object,
 * to and from UserData, with TypenameValueAdapter4 handling the object itself. Unlike the sibling
 * adapters, resolve has no presence check: an absent "user" key builds UserData(user = null)
 * without calling any failure path.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserAccountWithInboxSubscriptionDataWatcherQuery.User
import app.graphql3.UserAccountWithInboxSubscriptionDataWatcherQuery.UserData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter2 : Resolver<UserData> {
  private val responseNames = listOf("user")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserData {
    var user: User? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // write uses the same nullable wrapper, where value.user may be null.
        0 -> user = Adapters.nullable(Adapters.obj(TypenameValueAdapter4, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserData(
      user = user
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserData) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserData) {
    writer.name("user")
    Adapters.nullable(Adapters.obj(TypenameValueAdapter4, true)).accept(writer, customScalarAdapters, value.user)
  }
}
