/*
 * Reads and writes Block2.QuoteTeaserReactions, a type name plus a reaction fragment taken from
 * the same JSON object. resolve reads __typename, rewinds, and lets CountActionsAdapter read the
 * object again. writeValue writes __typename and then the fragment's fields, which have no key of
 * their own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameOnlyAdapter7 : Resolver<Block2.QuoteTeaserReactions> {
  private val fieldNames = AbstractQueueBase.singletonList("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Block2.QuoteTeaserReactions {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, CountActionsAdapter would start where the key loop stopped and miss
    // fields that came before that point.
    reader.rewind()
    val teaserReactionFragment = CountActionsAdapter.resolve(reader, customScalarAdapters)
    // The type name check comes after the fragment is read, so the fragment read runs even when
    // __typename is missing.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return Block2.QuoteTeaserReactions(
      typename = typename,
      teaserReactionFragment = teaserReactionFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.QuoteTeaserReactions) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.QuoteTeaserReactions) {
    writer.name("__typename")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.typename)
    CountActionsAdapter.toJson(writer, customScalarAdapters,
        value.teaserReactionFragment)
  }
}
