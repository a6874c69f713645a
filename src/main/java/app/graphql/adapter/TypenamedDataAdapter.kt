/*
 * Reads and writes UserFollowersQuery.Data1: a __typename plus the fields of a fragment handled by
 * UserAdapter4. resolve first takes __typename from the object, then rewinds and lets UserAdapter4
 * read that same object for the fragment. write emits __typename and then calls
 * UserAdapter4.writeValue without a name of its own, so the fragment's output follows __typename
 * directly.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter4
import app.graphql3.UserFollowersQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedDataAdapter : Resolver<UserFollowersQuery.Data1> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFollowersQuery.Data1
  ) = write(writer, customScalarAdapters, value)

  override
      fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFollowersQuery.Data1
      {
    // No typename is supplied by a caller here. A JSON object without __typename therefore reaches
    // CoroutineFailures.fail.
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Fragment fields are read from the same object
    reader.rewind()

    // Has to come after rewind; otherwise UserAdapter4 would start from wherever the loop left the
    // reader, not at the object's first name.
    val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)

    return UserFollowersQuery.Data1(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      userOnAccountFragment = userOnAccountFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFollowersQuery.Data1
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.single("__typename")
}
