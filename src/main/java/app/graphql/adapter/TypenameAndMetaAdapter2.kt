/*
 * Builds PageFollowersQuery.Follower from a JSON object that carries a __typename plus the fields
 * of a fragment parsed by UserAdapter4. resolve reads the object twice: first for __typename,
 * then, after rewinding, through UserAdapter4 for the fragment. write emits __typename and then
 * lets UserAdapter4 write the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.UserAdapter4
import app.graphql3.PageFollowersQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndMetaAdapter2 : Resolver<PageFollowersQuery.Follower> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFollowersQuery.Follower) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFollowersQuery.Follower {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // __typename is read as a non-null string, and the loop ends on the first result other
        // than 0.
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads the same object again from its start
    reader.rewind()
    // The fragment result is stored as is, with no null check, unlike __typename.
    val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)

    // fail runs only after the fragment is parsed, so a missing __typename is reported once both
    // passes have consumed the object.
    return PageFollowersQuery.Follower(
        __typename = _typename ?: fail(reader, "__typename"),
        userOnAccountFragment = userOnAccountFragment
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFollowersQuery.Follower) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name call precedes this, so the fragment's fields are written beside __typename instead
    // of under a key of their own.
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
