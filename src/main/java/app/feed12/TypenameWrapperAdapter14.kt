/*
 * Reads and writes ReactionFragment.Creator, which pairs a __typename with an account short
 * fragment that PageOrUserAdapter3 parses from the same JSON object. resolve scans for __typename,
 * rewinds, and hands the whole object to PageOrUserAdapter3. write outputs __typename followed by
 * that adapter's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWrapperAdapter14 : Resolver<ReactionFragment.Creator> {
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("__typename")

  /**
   * accept only forwards to write, so both entry points produce the same output.
   */
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReactionFragment.Creator
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ReactionFragment.Creator {
    // This stays null if the object has no __typename key, and fail then reports it after the
    // fragment read.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the same object.
    reader.rewind()
    // The parsed fragment is kept as a separate value inside Creator rather than being spread into
    // its fields.
    val accountShortFragment = PageOrUserAdapter3.resolve(reader, customScalarAdapters)
    if (__typename == null) fail(reader, "__typename")
    return ReactionFragment.Creator(
      __typename = __typename,
      accountShortFragment = accountShortFragment
    )
  }

  /**
   * Emits flat fields: the caller owns the surrounding object, and PageOrUserAdapter3.toJson
   * appends its fields right after __typename.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReactionFragment.Creator
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
  }
}
