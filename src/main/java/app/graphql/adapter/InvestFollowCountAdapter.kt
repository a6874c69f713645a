/*
 * Converts the current user object of FeedInvestFollowSecuritiesQuery to and from JSON: a required
 * string id plus a nullable count sent under invest_follow_security_unacknowledged_count but held
 * in unacknowledgedCount. writeValue emits both keys in that order. resolve accepts them in any
 * order and checks only id.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.StringAdapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.FeedInvestFollowSecuritiesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestFollowCountAdapter : Resolver<FeedInvestFollowSecuritiesQuery.Currentuser> {
  /**
   * Index 0 is id and index 1 is the count key, and resolve's when branches depend on exactly this
   * order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id",
      "invest_follow_security_unacknowledged_count")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedInvestFollowSecuritiesQuery.Currentuser,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("invest_follow_security_unacknowledged_count")
    // The key is always written, and a null count is passed to NullableIntAdapter rather than left
    // out.
    NullableIntAdapter.accept(writer, customScalarAdapters,
        value.unacknowledgedCount)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedInvestFollowSecuritiesQuery.Currentuser,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedInvestFollowSecuritiesQuery.Currentuser {
    // Both locals start null, so a response without the count key yields a user whose
    // unacknowledgedCount is null, while one without id goes to fail.
    var id: String? = null
    var unacknowledgedCount: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> unacknowledgedCount = NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is checked here; the count may stay null and is passed to the constructor as read.
    if (id == null) {
      fail(reader, "id")
    }
    return FeedInvestFollowSecuritiesQuery.Currentuser(
      id = id,
      unacknowledgedCount = unacknowledgedCount
    )
  }
}
