/*
 * Reads and writes DiamondTransferFragment.Page from an object that carries "__typename" plus
 * fields read by AccountAdapter. AccountAdapter parses the same object after a rewind, and on
 * output it writes into the same writer after "__typename".
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedFragmentAdapter10 : Resolver<DiamondTransferFragment.Page> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DiamondTransferFragment.Page {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    // The fragment is read before __typename is checked. So an object without "__typename" is
    // fully parsed by AccountAdapter before it reaches CoroutineFailures.fail.
    val pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return DiamondTransferFragment.Page(
      typename = __typename,
      pageOnAccountFragment = pageOnAccountFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransferFragment.Page,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No beginObject is called here, so AccountAdapter's output follows "__typename" inside the
    // same JSON object.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
