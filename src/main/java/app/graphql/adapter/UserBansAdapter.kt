/*
 * Converts PageAccountBansQuery.Page to and from JSON. id is a string, and bans is a nested object
 * that RangeAdapter67 handles through Adapters.obj. resolve accepts the two keys in either order,
 * and accept always writes id before bans.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAccountBansQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserBansAdapter : Resolver<PageAccountBansQuery.Page> {
  private val RESPONSE_NAMES = listOf("id", "bans")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PageAccountBansQuery.Page {
    var id: String? = null
    var bans: PageAccountBansQuery.Bans? = null
    while (true) {
      // Index 0 is id and index 1 is bans. For {"bans":{…},"id":"p1"}, the loop fills bans and
      // then id, and stops when selectName returns neither index.
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          }

          1 -> {
            bans = Adapters.obj(RangeAdapter67).resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // Both fields are required. Whichever key was absent stays null and sends its name to
    // CoroutineFailures.fail.
    return PageAccountBansQuery.Page(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            bans = bans ?: CoroutineFailures.fail(reader, "bans")
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageAccountBansQuery.Page
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("bans")
    // bans is written with the same Adapters.obj wrapping that resolve uses to read it.
    Adapters.obj(RangeAdapter67).accept(writer, customScalarAdapters, value.bans)
  }
}
