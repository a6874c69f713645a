/*
 * Describes the InvestRecentSearches GraphQL query, whose only parameter is a result limit. Each
 * instance returns shared companion values: request options, a root field built from the query
 * type, and the query text. It writes its single variable through LimitVariablesAdapter3. The
 * nested data classes follow the text's shape: invest_recent_searches holds a range whose data
 * list carries one Data1 per security, each with its __typename and an
 * InvestSecuritySearchFragment.
 */
package app.graphql3

import app.feed12.InvestSecuritySearchFragment
import app.graphql.adapter.InvestRecentSearchesAdapter
import app.graphql.adapter.LimitVariablesAdapter3
import app.schema.FieldKeys
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

class InvestRecentSearchesQuery(
  val limit: Int
) : a1_2<InvestRecentSearchesQuery.Data> {
  override fun a(): a_2<Data> = requestOptions

  override fun b(): String =
      "cf7bdaa0b1bbf5c3ed66c68647c086cf1cd931b4e6b44a45a3576638f7ed2917"

  override fun c(): String = text

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean
  ) {
    // limit goes out as $limit, which the text declares Int!, so the variable is always present.
    LimitVariablesAdapter3.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = rootField

  override fun name(): String = "InvestRecentSearches"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvestRecentSearchesQuery) return false

    if (limit != other.limit) return false

    return true
  }

  /**
   * The limit itself is the hash. For example, InvestRecentSearchesQuery(5) hashes to 5, which is
   * consistent with equals comparing only limit.
   */
  override fun hashCode(): Int = limit

  override fun toString(): String = "InvestRecentSearchesQuery(limit=$limit)"

  /**
   * Unlike the mutation payloads in FollowTopicSave and NotificationAcknowledge, this field is
   * non-null, so Data always holds invest_recent_searches.
   */
  data class Data(
    val invest_recent_searches: Invest_recent_searches
  ) : a1_2.a_2

  data class Invest_recent_searches(
    val range: Range
  )

  data class Range(
    val data: List<Data1>
  )

  data class Data1(
    val __typename: String,
    val investSecuritySearchFragment: InvestSecuritySearchFragment
  )

  companion object {
    private val requestOptions: a_2<Data> = InvestRecentSearchesAdapter.let {
        return@let b_2.d(it, false, 1, null)
      }

    private val rootField: r_2 = FieldKeys.queryType.let {
        return@let r_2.a_2("data", it).e(
        app.graphql2.InvestRecentSearchesQuery.INSTANCE.rootSelections).c()
      }

    /**
     * The limit applies to range, not to invest_recent_searches. The fragment's inline parts
     * request country, market and previous_close only for ETF or stock securities, and is_adr only
     * for stocks.
     */
    val text: String get() =
        "query InvestRecentSearches(\$limit: Int!) { invest_recent_searches { range(limit: \$limit) { data { __typename ...InvestSecuritySearchFragment } } } }  fragment InvestSecuritySearchFragment on InvestSecurity { __typename id stat_target unlock_expire symbol name financials_updated_time ... on InvestSecurityETF { country market previous_close } ... on InvestSecurityStock { country market is_adr previous_close } }"
  }
}
