/*
 * Reads and writes the UserOnAccountData of CurrentUserUserHidesQuery: a required __typename plus
 * a fragment that UserAdapter4 parses from the same JSON object after a rewind. The read path
 * scans for __typename, rewinds, parses the fragment and then checks __typename. The write path
 * emits __typename and then UserAdapter4's fields into the one object the caller opened.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.UserAdapter4
import app.graphql3.CurrentUserUserHidesQuery.UserOnAccountData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter3 : Resolver<UserOnAccountData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnAccountData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)
    // {"__typename": "X", ...} yields UserOnAccountData with both parts. Without __typename,
    // UserAdapter4 still runs before fail is called.
    if (typename == null) {
      fail(reader, "__typename")
    }
    return UserOnAccountData(
        __typename = typename,
        userOnAccountFragment = userOnAccountFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountData) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountData) {
    writer.name("__typename")
    StringAdapter.writeValue(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so UserAdapter4.writeValue adds its keys directly to
    // the current object.
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
