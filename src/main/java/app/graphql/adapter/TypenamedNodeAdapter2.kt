/*
 * Reads and writes UserAccountBansQuery.OnPage, made of a __typename and a fragment whose fields
 * AccountAdapter handles. resolve reads __typename, rewinds, and lets AccountAdapter parse the
 * same object into pageOnAccountFragment. write writes __typename and then lets AccountAdapter
 * continue in the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.graphql3.UserAccountBansQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedNodeAdapter2 : Resolver<UserAccountBansQuery.OnPage> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAccountBansQuery.OnPage
  ) = write(writer, customScalarAdapters, value)

  override
      fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountBansQuery.OnPage
      {
    // Null until selectName matches "__typename". If it is still null after the loop, the result's
    // __typename comes from CoroutineFailures.fail.
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Fragment fields are read from the same object
    reader.rewind()

    // Runs only after rewind, so AccountAdapter sees the object from its first name, including the
    // __typename already read above.
    val pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)

    return UserAccountBansQuery.OnPage(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      pageOnAccountFragment = pageOnAccountFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAccountBansQuery.OnPage
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // Called with no name before it, so the fragment's fields continue the object that already
    // holds __typename.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.single("__typename")
}
