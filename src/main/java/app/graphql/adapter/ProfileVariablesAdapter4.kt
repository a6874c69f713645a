/*
 * Writes the variables of the user page followings query: userId, the optional before and limit,
 * and two photo size keys. Required variables are always written, while the optional ones appear
 * only when they are set.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.UserPageFollowingsQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object ProfileVariablesAdapter4 {
  fun serializeVariables(
      writer: JsonWriter,
      value: UserPageFollowingsQuery,
      customScalarAdapters: CustomScalarAdapters,
      forDefault: Boolean,
  ) {
    writer.name("userId")
    StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.userId,
    )
    // Optional.Absent leaves the key out entirely, while Present(null) writes before: null.
    // present() unwraps the Present so the nullable adapter sees the inner value.
    if (value.before is Optional.Present<*>) {
        writer.name("before")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
    }
    // Same rule as before: limit = Optional.Present(20) writes limit: 20, and an absent limit
    // leaves the key out.
    if (value.limit is Optional.Present<*>) {
        writer.name("limit")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
