/*
 * Converts Block2.ExternalLink to and from JSON. resolve collects __typename and then always reads
 * the link fragment through PhotoAdapter7. accept writes __typename followed by that fragment.
 * Because the fragment is read before the required __typename is checked, a missing type name is
 * reported only after the fragment's fields have been consumed.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter12 : Resolver<Block2.ExternalLink> {
  private val NAMES = listOf<String>("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.ExternalLink {
    var __typename: String? = null
    while (true) {
      when (reader.a1(NAMES)) {
        0 -> __typename = Adapters.a.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.m()
    val externalLinkFragment = PhotoAdapter7.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return Block2.ExternalLink(__typename, externalLinkFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Block2.ExternalLink) {
    writer.p0("__typename")
    Adapters.a.accept(writer, customScalarAdapters, value.typename)
    // Written with writeValue and no null check, matching resolve, which always supplies the
    // fragment.
    PhotoAdapter7.writeValue(writer, customScalarAdapters, value.externalLinkFragment)
  }
}
