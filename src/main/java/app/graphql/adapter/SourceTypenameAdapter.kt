/*
 * Converts CurrentUserRegisterMutation.RegisterFull to and from JSON as a __typename string plus a
 * UserPersonalInfoFragment held in the same object. resolve scans for __typename, rewinds, and
 * lets CurrentUserAdapter parse the whole object into the fragment before checking that __typename
 * was found. writeSourceTypename writes __typename and then has CurrentUserAdapter.write add the
 * fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.CurrentUserAdapter
import app.feed12.UserPersonalInfoFragment
import app.graphql3.CurrentUserRegisterMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SourceTypenameAdapter : Resolver<CurrentUserRegisterMutation.RegisterFull> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserRegisterMutation.RegisterFull,
  ): Unit {
    writeSourceTypename(writer, customScalarAdapters,
        value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserRegisterMutation.RegisterFull {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, from its start.
    reader.rewind()
    val userPersonalInfoFragment: UserPersonalInfoFragment =
        CurrentUserAdapter.resolve(reader, customScalarAdapters)
    // The check comes after the fragment pass, so CurrentUserAdapter.resolve runs even for an
    // object lacking __typename.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return CurrentUserRegisterMutation.RegisterFull(
      typename,
      userPersonalInfoFragment
    )
  }

  fun writeSourceTypename(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserRegisterMutation.RegisterFull,
  ): Unit {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No key name is written before this call, so the fragment output follows __typename directly
    // in the same object.
    CurrentUserAdapter.write(writer, customScalarAdapters, value.userPersonalInfoFragment)
  }
}
