/*
 * Reads and writes the followee returned by the follow-user mutation: __typename comes from the
 * loop in this object, and every other field comes from ProfileAdapter5 reading the same object
 * again.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileAdapter5
import app.graphql3.FollowUserSaveMutation.Followee
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameRefAdapter6 : Resolver<Followee> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Followee {
    var `__typename`: String? = null
    // Only __typename is matched; any other result from selectName ends this first pass over the
    // object.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewinding to the start of the object lets ProfileAdapter5 parse the full set of keys,
    // __typename included, as its own fragment.
    reader.rewind()
    val userFragment = ProfileAdapter5.resolve(reader, customScalarAdapters)
    // A missing __typename goes to CoroutineFailures.fail even when the fragment was parsed.
    return Followee(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      userFragment = userFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Followee,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Followee,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object, without a key.
    ProfileAdapter5.accept(writer, customScalarAdapters, value.userFragment)
  }
}
