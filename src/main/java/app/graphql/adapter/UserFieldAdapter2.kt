/*
 * Reads and writes the data of the user followings query, one optional "user" object parsed by
 * UserFollowingsAdapter. An absent key and a JSON null both give Data with user = null, and toJson
 * writes null back for a null user.
 */
package app.graphql.adapter

import app.graphql3.UserUserFollowingsQuery.Data
import app.graphql3.UserUserFollowingsQuery.User
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserFieldAdapter2 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "user",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var user_: User? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is called without true here, so the user object is not buffered before
        // UserFollowingsAdapter reads it.
        0 -> user_ = UserFollowingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        user = user_,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("user")
    UserFollowingsAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.user)
  }
}
