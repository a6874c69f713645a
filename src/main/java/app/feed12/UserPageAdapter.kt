/*
 * Maps DiamondTransferFragment.From to and from an object with optional user and page entries.
 * Each entry is parsed by its own typed fragment adapter, wrapped in Adapters.wrap with buffered
 * set to true and then in Adapters.nullable. resolve makes no presence checks, so a key that never
 * appears leaves its field at the initial null. writeValue always writes both names, so the output
 * contains user and page even when they were absent from the input.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object UserPageAdapter : Resolver<DiamondTransferFragment.From> {
  private val RESPONSE_NAMES = AbstractQueueBase.many("user", "page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransferFragment.From {
    var user: DiamondTransferFragment.User? = null
    var page: DiamondTransferFragment.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent "user" key and a value read back as null both leave user null, so the result
        // cannot tell the two cases apart.
        0 -> user = Adapters.nullable(Adapters.wrap(TypedFragmentAdapter12, true)).resolve(reader, customScalarAdapters)
        1 -> page = Adapters.nullable(Adapters.wrap(
            adapter = TypedFragmentAdapter10,
            buffered = true
        )).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields may be null together, for example when the object has neither key.
    return DiamondTransferFragment.From(
      user = user,
      page = page
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransferFragment.From) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransferFragment.From) {
    writer.name("user")
    Adapters.nullable(Adapters.wrap(TypedFragmentAdapter12, true)).accept(writer, customScalarAdapters, value.user)
    writer.name("page")
    // The same wrapping is used as in resolve, so page is written through TypedFragmentAdapter10
    // under the same buffered setting it was read with.
    Adapters.nullable(Adapters.wrap(
        adapter = TypedFragmentAdapter10,
        buffered = true
    )).accept(writer, customScalarAdapters, value.page)
  }
}
