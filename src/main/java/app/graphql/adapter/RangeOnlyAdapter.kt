/*
 * Converts UserAccountBansQuery.Bans between JSON and objects, using CursorPageAdapter11 to read
 * and write its one required key, "range".
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserAccountBansQuery
import r4.JsonReader
import r4.JsonWriter

internal object RangeOnlyAdapter : Resolver<UserAccountBansQuery.Bans> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserAccountBansQuery.Bans {
    var range: UserAccountBansQuery.Range? = null
    // The loop keeps reading while selectName answers 0 for "range" and stops on any other answer,
    // so a second "range" key replaces the first.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(CursorPageAdapter11).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object with no "range" key, such as {}, goes to CoroutineFailures.missingType instead of
    // producing Bans.
    return UserAccountBansQuery.Bans(
        range = range ?: CoroutineFailures.missingType(reader, "range")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UserAccountBansQuery.Bans) {
    // Written with the same object adapter resolve uses.
    writer.name("range")
    Adapters.obj(CursorPageAdapter11).accept(writer, customScalarAdapters, value.range)
  }
}
