/*
 * Converts the OnUser variant of PageAccountBansQuery between JSON and Kotlin; the variant is a
 * required __typename plus the user fields handled by UserAdapter4. Resolve reads the typename,
 * rewinds, and has UserAdapter4 read the same object again. Write puts the typename first, then
 * UserAdapter4 writes its own fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter4
import app.graphql3.PageAccountBansQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameAndPayloadAdapter : Resolver<PageAccountBansQuery.OnUser> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PageAccountBansQuery.OnUser {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)
    // The check for a missing typename comes after UserAdapter4 has run, so that adapter sees the
    // object even when __typename is absent.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return PageAccountBansQuery.OnUser(
      __typename = typename,
      userOnAccountFragment = userOnAccountFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAccountBansQuery.OnUser
  ) = write(writer, customScalarAdapters, value as PageAccountBansQuery.OnUser)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAccountBansQuery.OnUser
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the user fields end up beside __typename rather than
    // under a key of their own.
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
