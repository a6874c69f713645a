/*
 * Describes the InvestSecurityUnlock GraphQL mutation, which sends one security id and reads back
 * that security's detail fields. A caller gets the query text from queryDocument, writes the id
 * variable through write, and decodes the reply into Data with the adapter from resolver, using
 * responseField as the root selection set. The adapter, root field and query text all live in the
 * companion, so every instance shares them and only the id differs.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.Asset
import app.graphql.adapter.IdInputWriter
import app.graphql.adapter.InvestSecurityUnlockAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns

/**
 * The id fills the non-null \$id variable of the query and is passed on as given, with no check
 * here.
 */
data class InvestSecurityUnlockMutation(
  val id: String
) : ContextState {
  override fun resolver(): Resolver<*> = responseAdapter

  override fun operationId(): String =
      "e4b5a5e1e41ec410ea1faad7a8143846040e46cc92ee6ee202f076fc3c4cb5c3"

  override fun queryDocument(): String = queryText

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    indent: Boolean
  ) = IdInputWriter.write(writer, this, customScalarAdapters, indent)

  override fun responseField(): ResponseField = rootField

  override fun name(): String = "InvestSecurityUnlock"

  /**
   * invest_security_unlock is nullable, so callers must handle a reply that carries no unlocked
   * security.
   */
  data class Data(
    val invest_security_unlock: Invest_security_unlock?
  ) : ContextState.ContextStateKey

  data class Invest_security_unlock(
    val __typename: String,
    val investSecurityDetailFragment: Asset
  )

  companion object {
    private val responseAdapter: Resolver<*> = Adapters.obj(InvestSecurityUnlockAdapter)

    /**
     * The root field is named data on the schema's mutation type, and its selections come from the
     * same-named class in app.graphql2, so that class and queryText must describe the same fields.
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        Columns.accessors.mutationType).selections(app.graphql2.InvestSecurityUnlockMutation.INSTANCE.selections).build()

    val queryText: String
      get() =
          "mutation InvestSecurityUnlock(\$id: ID!) { invest_security_unlock(id: \$id) { __typename ...InvestSecurityDetailFragment } }  fragment InvestSecurityDetailFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) } }"
  }
}
