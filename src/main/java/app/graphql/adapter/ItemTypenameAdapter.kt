/*
 * Reads and writes NorteViaWatcherQuery.Series in two passes over one JSON object. resolve first
 * scans only for __typename, then rewinds and gives the whole object to ProfileStatDataAdapter,
 * and checks for __typename only after that. writeItemTypename writes __typename and then lets
 * ProfileStatDataAdapter.toJson add the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileStatDataAdapter
import app.feed12.NorteViaFragment
import app.graphql3.NorteViaWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Pairs __typename with a NorteViaFragment that ProfileStatDataAdapter parses from the same
 * JSON object.
 */
object ItemTypenameAdapter : Resolver<NorteViaWatcherQuery.Series> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorteViaWatcherQuery.Series,
  ): Unit {
    writeItemTypename(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NorteViaWatcherQuery.Series {
    var typename: String? = null
    // Only __typename is collected in this pass, and every other key is left to the fragment
    // adapter.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, from its start.
    reader.rewind()
    val norteViaFragment: NorteViaFragment =
        ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
    // This check runs after the fragment pass, so a missing __typename is reported only once
    // ProfileStatDataAdapter.resolve has returned.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return NorteViaWatcherQuery.Series(
      typename,
      norteViaFragment
    )
  }

  fun writeItemTypename(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NorteViaWatcherQuery.Series,
  ): Unit {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No writer.name comes before this call, so the fragment's output follows __typename inside
    // the same object.
    ProfileStatDataAdapter.toJson(writer, customScalarAdapters, value.norteViaFragment)
  }
}
