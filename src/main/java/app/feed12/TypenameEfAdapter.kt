/*
 * Converts a SearchStatItem.User in two passes. The first loop takes __typename, rewind returns to
 * the start of the object, and UserAdapter4 reads the user fragment. toJson writes __typename and
 * lets UserAdapter4 write its keys into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/** SearchStatItem.User: __typename, then the user fragment read from the same object. */
object TypenameEfAdapter : Adapter<SearchStatItem.User> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchStatItem.User {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val userOnAccountFragment = UserAdapter4.fromJson(reader, customScalarAdapters)
    // missingField is evaluated only after UserAdapter4 has read the object, so a missing
    // __typename is reported after any failure inside the fragment.
    return SearchStatItem.User(__typename ?: missingField(reader, "__typename"), userOnAccountFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem.User) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserAdapter4.toJson(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
