/*
 * Describes a GraphQL read that loads one series by id and returns its reaction count, bookmark
 * count and two stat breakdowns through SeriesStatsFragment. The instance supplies the id, the
 * adapter, a fixed identifier, the document and the compiled field, and d() hands variable writing
 * to SeriesIdVariablesAdapter.
 */
package app.graphql3

import app.feed12.SeriesStatsFragment
import app.graphql.adapter.SeriesAdapter
import app.graphql.adapter.SeriesIdVariablesAdapter
import app.graphql2.SeriesQuery6
import app.schema.FieldKeys
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

data class SeriesStatsQuery(
  val seriesId: String
) : a1_2<SeriesStatsQuery.Data> {
  override fun a(): a_2<Data> = dataAdapter

  override fun b(): String = OPERATION_ID

  override fun c(): String = document()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    SeriesIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = COMPILED_FIELD

  override fun name(): String = "SeriesStats"

  /**
   * series is nullable, so callers must handle a response that carries no series.
   */
  data class Data(
    val series: Series?
  ) : a1_2.a_2

  data class Series(
    val __typename: String,
    val seriesStatsFragment: SeriesStatsFragment
  )

  companion object {
    private const val OPERATION_ID: String =
        "8605bc90a72d0c62f3659559dfd51bb6677dff70410bdbaab8edca66062406ce"

    /**
     * This is built once in the companion from the name "data", the query type key and the
     * selections of SeriesQuery6.instance.
     */
    private val COMPILED_FIELD: r_2 = r_2.a_2("data", FieldKeys.queryType).e(SeriesQuery6.instance.selections).c()

    private val dataAdapter: a_2<Data> = b_2.d(SeriesAdapter, false)

    fun document(): String {
      // The fragment requests stat twice, under the aliases allStat with mode all and organicStat
      // with mode organic, so both breakdowns arrive in one request.
      return """query SeriesStats(${'$'}seriesId: ID!) { series(id: ${'$'}seriesId) { __typename ...SeriesStatsFragment } }  fragment SeriesStatsFragment on Series { id reactions { count } bookmark_count allStat: stat(mode: all) { click { reaction profile follow photo link share bookmark others comment diamond } } organicStat: stat(mode: organic) { impression reach } }"""
    }
  }
}
