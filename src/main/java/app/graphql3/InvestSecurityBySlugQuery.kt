/*
 * Describes a GraphQL query that loads one invest security by slug, with an optional month
 * statistic over a date range. Its interface methods expose the companion's shared adapter,
 * operation id, name, document and response field. d hands variable writing to
 * MonthStatQueryAdapter together with this instance. The response is parsed into
 * InvestSecurityData, whose nullable node carries the __typename plus two fragment models, one for
 * each fragment spread in the document. All four constructor values take part in equals and
 * hashCode, so queries that differ only in their date range are distinct.
 */
package app.graphql3

import app.feed12.Asset
import app.feed12.InvestSecurityFragment
import app.graphql.adapter.InvestSecurityDataAdapter2
import app.graphql.adapter.MonthStatQueryAdapter
import app.schema.FieldKeys
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

public class InvestSecurityBySlugQuery(
  public val slug: String,
  public val loadMonthStat: Boolean,
  public val investMonthStatDateFrom: y0_2<Any>,
  public val investMonthStatDateTo: y0_2<Any>,
) : a1_2<InvestSecurityBySlugQuery.InvestSecurityData> {
  override fun a(): a_2<InvestSecurityData> = InvestSecurityBySlugQuery.adapter

  override fun b(): String = OPERATION_ID

  override fun name(): String = "InvestSecurityBySlug"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) {
    // The writer reads slug, loadMonthStat and both date values from this instance. The document
    // names the date variables in snake case, so they have to be written as
    // invest_month_stat_date_from and invest_month_stat_date_to rather than under the property
    // names.
    MonthStatQueryAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = InvestSecurityBySlugQuery.responseField

  override fun toString(): String =
      "InvestSecurityBySlugQuery(slug=$slug, loadMonthStat=$loadMonthStat, invest_month_stat_date_from=$investMonthStatDateFrom, invest_month_stat_date_to=$investMonthStatDateTo)"

  /**
   * The four hashes are combined in declaration order with the multiplier 31. For example, hashes
   * 1, 2, 3 and 4 give 31+2=33, then 1023+3=1026, then 31806+4=31810.
   */
  override fun hashCode(): Int {
    var result = slug.hashCode()
    result = 31 * result + loadMonthStat.hashCode()
    result = 31 * result + investMonthStatDateFrom.hashCode()
    result = 31 * result + investMonthStatDateTo.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvestSecurityBySlugQuery) return false

    if (slug != other.slug) return false
    if (loadMonthStat != other.loadMonthStat) return false
    if (investMonthStatDateFrom != other.investMonthStatDateFrom) return false
    if (investMonthStatDateTo != other.investMonthStatDateTo) return false
    return true
  }

  /**
   * invest_security is allowed to be null in this model, and hashCode maps that case to 0.
   */
  public data class InvestSecurityData(
    public val investSecurity: InvestSecurityNode?,
  ) : a1_2.a_2 {
    override fun toString(): String = "Data(invest_security=$investSecurity)"

    override fun hashCode(): Int = investSecurity?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InvestSecurityData) return false

      if (investSecurity != other.investSecurity) return false
      return true
    }
  }

  /**
   * typename keeps the concrete __typename, which decides whether the ETF or the Stock inline
   * fields of the detail fragment apply. Both fragment models are non-null, even though month_stat
   * inside the month-stat fragment is requested only when loadMonthStat is true.
   */
  public data class InvestSecurityNode(
    public val typename: String,
    public val investSecurityDetailFragment: Asset,
    public val investSecurityMonthStatFragment: InvestSecurityFragment,
  ) {
    override fun toString(): String =
        "Invest_security(__typename=$typename, investSecurityDetailFragment=$investSecurityDetailFragment, investSecurityMonthStatFragment=$investSecurityMonthStatFragment)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + investSecurityDetailFragment.hashCode()
      result = 31 * result + investSecurityMonthStatFragment.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InvestSecurityNode) return false

      if (typename != other.typename) return false
      if (investSecurityDetailFragment != other.investSecurityDetailFragment) return false
      if (investSecurityMonthStatFragment != other.investSecurityMonthStatFragment) return false
      return true
    }
  }

  public companion object {
    private val OPERATION_ID: String =
        "39ac14f213accb769962d453f9c7ac1c02178ed5d359d52f6eacf62fdb9c9771"

    public val OPERATION_DOCUMENT: String =
        "query InvestSecurityBySlug(\$slug: String!, \$loadMonthStat: Boolean!, \$invest_month_stat_date_from: Date, \$invest_month_stat_date_to: Date) { invest_security(slug: \$slug) { __typename ...InvestSecurityDetailFragment ...InvestSecurityMonthStatFragment } }  fragment InvestSecurityDetailFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) } }  fragment InvestSecurityMonthStatFragment on InvestSecurity { id month_stat: stat(mode: custom, date_from: \$invest_month_stat_date_from, date_to: \$invest_month_stat_date_to) @include(if: \$loadMonthStat) { impression } }"

    private val adapter: a_2<InvestSecurityData> = InvestSecurityDataAdapter2.d()

    /**
     * This uses the query root type from FieldKeys and the selection tree of the app.graphql2
     * query of the same name, and is built once for all instances.
     */
    private val responseField: r_2 =
        r_2.a_2("data", FieldKeys.queryType)
        .e(app.graphql2.InvestSecurityBySlugQuery.INSTANCE.operation)
        .c()
  }
}
