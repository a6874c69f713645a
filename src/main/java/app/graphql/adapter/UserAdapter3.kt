/*
 * Converts the data root of the user-feed query between JSON and Kotlin; the root holds one
 * nullable user object parsed by FeedRangeAdapter2.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql2.UserFeedQuery
import r4.JsonReader
import r4.JsonWriter

object UserAdapter3 : Adapter<UserFeedQuery.Data> {
  private val RESPONSE_NAMES = listOf<String>(
    "user"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeedQuery.Data {
    var user: UserFeedQuery.User? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The user field is optional: both a JSON null and an absent key leave user null, and no
        // missingField check follows.
        0 -> user = Adapters.nullable(Adapters.obj(FeedRangeAdapter2)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserFeedQuery.Data(
      user = user
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFeedQuery.Data
  ) {
    writer.run {
      // The "user" key is written even when user is null, through the nullable wrapper.
      name("user")
      Adapters.nullable(Adapters.obj(FeedRangeAdapter2)).toJson(writer, customScalarAdapters, value.user)
    }
  }
}
