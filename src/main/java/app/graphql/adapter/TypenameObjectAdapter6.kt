/*
 * Converts CurrentUserSyncMutation.CurrentUserSync, a required __typename plus a fragment that
 * CurrentUserAdapter writes into and reads from the same JSON object. accept emits __typename
 * before handing the writer to CurrentUserAdapter.write, and resolve reads the object twice: once
 * for __typename, then again from the start for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.CurrentUserAdapter
import app.graphql3.CurrentUserSyncMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object TypenameObjectAdapter6 : Resolver<CurrentUserSyncMutation.CurrentUserSync> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSyncMutation.CurrentUserSync) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    CurrentUserAdapter.write(writer, customScalarAdapters,
        value.userPersonalInfoFragment)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserSyncMutation.CurrentUserSync {
    var typename: String? = null

    // A repeated __typename keeps its last value, and other keys end the loop without being read
    // here.
    while(reader.selectName(OPTIONS) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }

    // Without this rewind, CurrentUserAdapter.resolve would start where the typename loop stopped
    // and miss earlier fields.
    reader.rewind()
    val userPersonalInfoFragment = CurrentUserAdapter.resolve(reader, customScalarAdapters)
    // A missing __typename is reported by name through CoroutineFailures.fail; the !! below throws
    // if that call returns.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return CurrentUserSyncMutation.CurrentUserSync(
        typename = typename!!,
        userPersonalInfoFragment = userPersonalInfoFragment
    )
  }

  private val OPTIONS = AbstractQueueBase.of("__typename")
}
