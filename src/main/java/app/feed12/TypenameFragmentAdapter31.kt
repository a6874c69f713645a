/*
 * accept only forwards to write. resolve makes two passes over one object, first for __typename
 * and then, after a rewind, for the fragment, and validates __typename last.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Resolver for a series origin (NorroVexFragment2.Series). It reads only __typename itself and hands the rest of the same JSON object
 * to ProfileStatDataAdapter.
 */
object TypenameFragmentAdapter31 : Resolver<NorroVexFragment2.Series> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment2.Series) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NorroVexFragment2.Series {
    // The scan stops at the first selectName result other than 0. Without the rewind below,
    // ProfileStatDataAdapter would start from where the scan stopped instead of from the object's
    // start.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val norteViaFragment = ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
    // The check runs after ProfileStatDataAdapter has read. A missing __typename is therefore
    // reported only after that full pass.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")
    return NorroVexFragment2.Series(
        __typename = __typename,
        norteViaFragment = norteViaFragment
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment2.Series) {
    // Nothing opens or closes an object here. __typename and ProfileStatDataAdapter's fields share
    // the caller's open object, matching how resolve reads both from one object.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProfileStatDataAdapter.toJson(writer, customScalarAdapters, value.norteViaFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
