/*
 * Converts CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile to and from JSON as a
 * __typename string plus a PageFragment drawn from the same object. resolve scans for __typename,
 * rewinds, has UserInfoAdapter2 parse the whole object into the PageFragment, and then requires
 * __typename. writeTypenameFragments writes __typename and then the output of
 * UserInfoAdapter2.toJson into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageFragment
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageSaveProfileWebMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentsAdapter : Resolver<CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile,
  ): Unit {
    writeTypenameFragments(writer, customScalarAdapters,
        value as CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, from its start.
    reader.rewind()
    // UserInfoAdapter2 gets the whole object, including the __typename key the loop already
    // consumed.
    val pageFragment: PageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)
    // Checked after the fragment pass, so a missing __typename is reported only once
    // UserInfoAdapter2.resolve has returned.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile(
      typename,
      pageFragment
    )
  }

  fun writeTypenameFragments(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile,
  ): Unit {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // Written with no key of its own, so the fragment's fields appear beside __typename.
    UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
  }
}
