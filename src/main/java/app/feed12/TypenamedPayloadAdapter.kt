/*
 * Reads and writes Owner.OnUser in two passes over one object. The first pass reads __typename,
 * and after rewind UserInfoAdapter reads the whole object into the user fragment. Writing emits
 * __typename and then hands the fragment to UserInfoAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedPayloadAdapter : Resolver<Owner.OnUser> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var typename: String? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read it too
    rewind()
    // This read is unconditional, so every OnUser carries a fragment built from the same fields.
    val userAccountShortFragment = UserInfoAdapter.resolve(this, customScalarAdapters)

    // A missing __typename calls fail only after UserInfoAdapter has consumed the object.
    if (typename == null) fail("__typename")
    Owner.OnUser(typename, userAccountShortFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Owner.OnUser) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: Owner.OnUser) {
    name("__typename")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.__typename)
    // The fragment is written by UserInfoAdapter, the same adapter resolve uses, after __typename
    // and without a key of its own.
    UserInfoAdapter.accept(this, customScalarAdapters, value.userOnAccountShortFragment)
  }
}
