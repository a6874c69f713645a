/*
 * Reads a user object in two passes. The first loop picks out __typename; then the reader is
 * rewound and UserAdapter4 parses the whole object again. Both results go into
 * NotificationUserShareFragment.User. write emits the typename and then lets UserAdapter4 write
 * its fields into the same JSON object, with no wrapping name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object TypedValueAdapter2 : Resolver<NotificationUserShareFragment.User> {
  private val FIELD_NAMES: List<String> = listOf(
      "__typename"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationUserShareFragment.User,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationUserShareFragment.User {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename =
            Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object again
    reader.rewind()

    // This runs after the rewind, so it sees the object from the start, including the fields that
    // the first loop stopped at.
    val accountFragment = UserAdapter4.resolve(reader, customScalarAdapters)
    // The typename check happens only after the fragment has been parsed. A missing "__typename"
    // therefore reaches fail(reader, "__typename") after UserAdapter4 has already read the object.
    return NotificationUserShareFragment.User(
      __typename = __typename ?: fail(reader, "__typename"),
      userOnAccountFragment = accountFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationUserShareFragment.User,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No writer.name comes before this call: the fragment's fields are added next to "__typename"
    // in the current object.
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
