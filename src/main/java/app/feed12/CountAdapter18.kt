/*
 * Converts a followers object between JSON and UserFragment.Followers, which holds a single
 * integer count. Reading scans the object's keys until no listed one remains, and writing emits
 * only the count field.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountAdapter18 : Adapter<UserFragment.Followers> {

  private val RESPONSE_NAMES = listOf("count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFragment.Followers {
    var count: Int? = null
    // selectName gives the index of the next key in RESPONSE_NAMES, and any other result ends the
    // loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An absent count goes to missingField rather than defaulting to zero.
    return UserFragment.Followers(
      count = count ?: missingField(reader, "count")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFragment.Followers) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
