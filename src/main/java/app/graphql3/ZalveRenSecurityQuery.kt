/*
 * Builds a GraphQL query that searches invest securities by mode and an optional keyword, paged by
 * a limit and a before value. The overridden one-letter methods hand back the companion's document
 * text, name, operation id, response adapter and root field, and ListFilterWriter writes the
 * variables. Responses nest as Data, then the search field, then a Range holding a before value
 * and a list of SearchItem entries.
 */
package app.graphql3

import app.feed12.SearchItemInvestSecurity
import app.graphql.adapter.ListFilterWriter
import app.graphql.adapter.ZalveRenSecurityAdapter
import app.schema.FieldKeys
import app.schema.ZalveRenSecurityModeEnum

public data class ZalveRenSecurityQuery(
  public val limit: Int,
  public val before: n4.y0_2<String?>,
  public val mode: ZalveRenSecurityModeEnum,
  public val keyword: n4.y0_2<String?>,
) : n4.a1_2<ZalveRenSecurityQuery.Data> {
  public override fun e(): n4.r_2 = rootField

  public override fun name(): String = name

  public override fun c(): String = queryDocument

  public override fun a(): n4.a_2<Data> = adapter

  public override fun b(): String = operationId

  /**
   * Variables are written by ListFilterWriter, which gets this query and emitDefaults unchanged.
   */
  public override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      emitDefaults: Boolean) {
    ListFilterWriter.write(writer, this, customScalarAdapters, emitDefaults)
  }

  public override fun toString(): String =
      "ZalveRenSecurityQuery(limit=$limit, before=$before, mode=$mode, keyword=$keyword)"

  public data class Data(
    public val search_invest_security: ZalveRenSecurityField,
  ) : n4.a1_2.a_2

  public data class ZalveRenSecurityField(
    public val range: Range,
  ) {
    /**
     * The printed label is Search_invest_security, not the class name, so logs show that label.
     */
    public override fun toString(): String = "Search_invest_security(range=$range)"
  }

  /**
   * Both before and each entry in data may be null, so callers must check them.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<SearchItem?>,
  )

  public data class SearchItem(
    public val __typename: String,
    public val searchItemInvestSecurityFragment: SearchItemInvestSecurity,
  ) {
    /**
     * Printed as Data1, which differs from the class name.
     */
    public override fun toString(): String =
        "Data1(__typename=$__typename, searchItemInvestSecurityFragment=$searchItemInvestSecurityFragment)"
  }

  public companion object {
    /**
     * A getter, so the text is rebuilt on each access. Both fragments are included because
     * SearchItemInvestSecurityFragment spreads InvestSecuritySearchFragment.
     */
    public val queryDocument: String
      get() =
          "query ZalveRenSecurity(\$limit: Int!, \$before: ID, \$mode: ZalveRenSecurityMode!, \$keyword: String) { search_invest_security(mode: \$mode, keyword: \$keyword) { range(limit: \$limit, before: \$before) { before data { __typename ...SearchItemInvestSecurityFragment } } } }  fragment InvestSecuritySearchFragment on InvestSecurity { __typename id stat_target unlock_expire symbol name financials_updated_time ... on InvestSecurityETF { country market previous_close } ... on InvestSecurityStock { country market is_adr previous_close } }  fragment SearchItemInvestSecurityFragment on SearchItem { __typename id stat_target ... on SearchItemInvestSecurity { invest_security { __typename ...InvestSecuritySearchFragment } } }"

    private val adapter: n4.a_2<Data> = n4.b_2.d(ZalveRenSecurityAdapter)

    private val operationId: String =
        "604387df689e32496b95e21eb79cb7a150a58f27972f92db6006083fd3ab68b5"

    private val name: String = "ZalveRenSecurity"

    /**
     * The operation comes from the same-named object in app.graphql2, not from this class.
     */
    private val rootField: n4.r_2 = n4.r_2.a_2("data",
            FieldKeys.queryType).e(app.graphql2.ZalveRenSecurityQuery.INSTANCE.operation).c()
  }
}
