/*
 * Turns each SeriesesQuery node into Data1. The loop takes "__typename", then
 * ProfileStatDataAdapter reads the same object again after a rewind to fill NorteViaFragment, and
 * accept writes both back into a single flat object.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.feed12.ProfileStatDataAdapter
import app.feed12.NorteViaFragment
import app.graphql2.SeriesesQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A SeriesesQuery node: __typename plus the NorteViaFragment, both read from one JSON object.
 */
object SeriesesNodeAdapter : Resolver<Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // This must come after the loop and before the fragment read. The loop has already moved past
    // the object's keys, and ProfileStatDataAdapter needs the reader back at the start.
    reader.rewind()
    val norteViaFragment: NorteViaFragment =
        ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
    // A node that lacks "__typename" is reported only after its fragment has been read.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return Data1(
      typename = typename,
      norteViaFragment = norteViaFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data1,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, `value`.typename)
    ProfileStatDataAdapter.accept(writer, customScalarAdapters, `value`.norteViaFragment)
  }
}
