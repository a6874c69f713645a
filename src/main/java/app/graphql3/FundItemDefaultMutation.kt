/*
 * Describes the FundItemDefault mutation, which sends one fund item id and reads back that item
 * with its card or promptpay fields. d writes the fundId variable and a supplies the shared
 * response adapter for Data. c, b, e and name return the document, a fixed id string, the response
 * field tree and the operation name, all held in the companion object.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.FundItem
import app.graphql.adapter.FundIdInputAdapter
import app.graphql.adapter.FundItemDefaultAdapter
import app.graphql2.FundItemDefaultQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType

data class FundItemDefaultMutation(val fundId: String) : n4.r0_2<FundItemDefaultMutation.Data> {

    data class Data(val fundItemDefault: FundItemDefault) : n4.r0_2.a_2

    data class FundItemDefault(val __typename: String, val fundItemFragment: FundItem)

    override fun a(): n4.a_2<Data> = adapter

    override fun b() =
        "33736d9085aef85525a5abea632679292cae4d8bb80e749fe78d249fb636b495"

    override fun c() = document

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        pretendToBeQuery: Boolean,
    ) {
        // The whole mutation object is passed, and pretendToBeQuery goes to FundIdInputAdapter
        // unchanged.
        FundIdInputAdapter
            .write(
                writer,
                this,
                customScalarAdapters,
                pretendToBeQuery
            )
    }

    override fun e() = responseFields

    override fun name() = nameValue

    companion object {

        private val adapter: n4.a_2<Data> = n4.b_2.d(FundItemDefaultAdapter, false)

        /**
         * Built once from the "data" key, MutationType.type and FundItemDefaultQuery's operation,
         * so every call to e returns the same object.
         */
        private val responseFields: n4.r_2 =
            n4.r_2.a_2("data", MutationType.type).e(FundItemDefaultQuery.INSTANCE.operation).c()

        private const val nameValue = "FundItemDefault"

        /**
         * FundItemFragment selects id and default for any fund item and adds the card's issuer,
         * last digits and expiry only when the item is a FundItemCard.
         */
        val document: String = """mutation FundItemDefault(${'$'}fundId: ID!) { fund_item_default(id: ${'$'}fundId) { __typename ...FundItemFragment } }  fragment FundItemCardFragment on FundItemCard { id default card { issuer last_digits expiration_month expiration_year } }  fragment FundItemPromptpayFragment on FundItemPromptpay { id default }  fragment FundItemFragment on FundItem { __typename id default ... on FundItemCard { __typename ...FundItemCardFragment } ... on FundItemPromptpay { __typename ...FundItemPromptpayFragment } }""".trimIndent()
    }
}
