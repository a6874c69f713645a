/*
 * Reads and writes the Followers object of UserFollowersQuery, whose only field is a required
 * range object. BeforeDataAdapter35 handles the range's contents inside a plain object wrapper.
 */
package app.graphql.adapter

import app.graphql3.UserFollowersQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PageRangeAdapter: Adapter<UserFollowersQuery.Followers> {
  private val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFollowersQuery.Followers {
    var range: UserFollowersQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() with no argument is the unbuffered wrapper, so the range is parsed straight from
        // the stream between beginObject and endObject.
        0 -> range = BeforeDataAdapter35.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty Followers object fails here, because range has no default value.
    if (range == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    return UserFollowersQuery.Followers(
      range = range
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFollowersQuery.Followers) {
    writer.name("range")
    BeforeDataAdapter35.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
