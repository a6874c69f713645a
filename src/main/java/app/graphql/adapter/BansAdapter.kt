/*
 * Converts the user object of UserAccountBansQuery to and from JSON, holding a required string id
 * and a required bans object whose fields are handled by RangeOnlyAdapter through Adapters.wrap.
 * accept only forwards to writeValue, which emits the keys in the order id then bans. resolve
 * reads the keys in whatever order they arrive and checks both only after the object has been
 * consumed.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.StringAdapter
import app.coroutine.context.wrap

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Adapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.UserAccountBansQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BansAdapter : Resolver<UserAccountBansQuery.User> {
  /**
   * Order matters here: resolve maps the index from selectName onto this list, so 0 is id and 1 is
   * bans, and reordering it would swap which adapter reads which value.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "bans")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAccountBansQuery.User,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("bans")
    Adapters.wrap(RangeOnlyAdapter).accept(writer, customScalarAdapters, value.bans)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAccountBansQuery.User,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserAccountBansQuery.User {
    var id: String? = null
    var bans: UserAccountBansQuery.Bans? = null

    // Each pass reads one recognised key, and any result other than 0 or 1 ends the loop. A
    // repeated key simply overwrites the earlier value in its local.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> bans = Adapters.wrap(RangeOnlyAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run after the whole loop, so a missing id is reported even when bans was read.
    // The name of each missing or null key is passed to fail.
    if (id == null) {
      fail(reader, "id")
    }
    if (bans == null) {
      fail(reader, "bans")
    }
    return UserAccountBansQuery.User(
      id = id,
      bans = bans
    )
  }
}
