/*
 * Sends a GraphQL mutation that follows an invest security, taking one input object as its only
 * variable and serializing it through FollowVariablesAdapter. The reply is read into nested
 * classes: Data, then an optional InvestFollowSecuritySave, then InvestSecurity, which carries its
 * __typename and the shared Security fragment. The mutation text carries both the operation and
 * the fragment definition it spreads. The adapter and response-field tree live in the companion
 * and are shared by all instances.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.ContextState.ContextStateKey
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.feed12.Security
import app.graphql.adapter.FollowVariablesAdapter
import app.graphql.adapter.InvestFollowSecuritySaveAdapter
import app.graphql2.InvestFollowSecuritySaveQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.FollowInvestSecurityInput

data class InvestFollowSecuritySaveMutation(
    val follow: FollowInvestSecurityInput
) : ContextState {

    override fun adapter(): Resolver<*> = ADAPTER
    override fun code(): String = "90df62b048a507cc61efb878f0080970f3f3f4f54cd3fefb294c37033f702103"
    override fun message(): String = document
    override fun responseFields(): ResponseField = RESPONSE_FIELDS

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean
    ) {
        FollowVariablesAdapter.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun name(): String  =
        "InvestFollowSecuritySave"

    /**
     * Nullable, so a null invest_follow_security_save in the reply leaves this null, and callers
     * must check it before reaching investSecurity.
     */
    data class Data(
        val investFollowSecuritySave: InvestFollowSecuritySave?
    ) : ContextStateKey

    data class InvestFollowSecuritySave(
        val investSecurity: InvestSecurity
    )

    /**
     * __typename is kept next to the fragment because the fragment has "... on InvestSecurityETF"
     * and "... on InvestSecurityStock" branches, whose fields such as nav or price_to_earning
     * exist only for that concrete type.
     */
    data class InvestSecurity(
        val __typename: String,
        val investSecurityFragment: Security
    )

    companion object {
        /**
         * Two definitions in one string: the mutation, then the InvestSecurityFragment it spreads,
         * which must be sent together because the operation refers to the fragment by name.
         */
        val document: String
            get() = "mutation InvestFollowSecuritySave(\$follow: FollowInvestSecurityInput!) { invest_follow_security_save(follow: \$follow) { invest_security { __typename ...InvestSecurityFragment } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }"

        private val ADAPTER: Resolver<*> = Adapters.adapter(InvestFollowSecuritySaveAdapter)

        /**
         * The root "data" field uses the mutation type, and its child selections come from
         * InvestFollowSecuritySaveQuery.INSTANCE.query.
         */
        private val RESPONSE_FIELDS: ResponseField = ResponseFieldBuilder(
            "data",
            Columns.accessors.mutationType
        ).selections(app.graphql2.InvestFollowSecuritySaveQuery.INSTANCE.query).build()
    }
}
