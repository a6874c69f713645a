/*
 * Describes the InvestSecurityById query, which loads one investment security by id with its
 * detail fields and, optionally, an impression count over a custom date range. The constructor
 * properties are the variables, and MonthStatWriter writes them. The shared adapter parses the
 * response into Data, whose single nullable field carries both fragments. Through @include in the
 * document, loadMonthStat controls whether the month stat part is requested at all.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import java.util.Calendar
import app.feed12.Asset
import app.feed12.InvestSecurityFragment
import app.graphql.adapter.InvestSecurityDataAdapter
import app.graphql.adapter.MonthStatWriter
import app.graphql2.InvestSecurityQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

/**
 * The two date bounds default to app.coroutine.context.y0_2.a_2, so callers may pass only id and
 * loadMonthStat.
 */
data class InvestSecurityByIdQuery(
    val id: String,
    val loadMonthStat: Boolean,
    val invest_month_stat_date_from: Optional2<Calendar?> = app.coroutine.context.y0_2.a_2,
    val invest_month_stat_date_to: Optional2<Calendar?> = app.coroutine.context.y0_2.a_2,
) : TerminalOutcome {

    /**
     * Nullable to match the nullable invest_security field in the document, so readers must handle
     * null.
     */
    data class Data(val invest_security: Invest_security?) : TerminalOutcome.TerminalOutcomeKey

    /**
     * Both fragments are read from the same object. The detail fragment holds the descriptive and
     * market fields, and the month stat fragment holds the id and the month_stat selection.
     */
    data class Invest_security(
        val __typename: String,
        val investSecurityDetailFragment: Asset,
        val investSecurityMonthStatFragment: InvestSecurityFragment,
    )

    override fun adapter(): Resolver<*> {
        return adapter
    }

    override fun persistedId(): String {
        return "9ec8cc48e37c0c2ae146c041f4c44664ed8b363233e3a5dc1f8cd845dd7dad18"
    }

    override fun document(): String {
        return document
    }

    override fun writeVariables(
        jsonWriter:JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean,
    ) {
        // The whole query and customScalarAdapters go to MonthStatWriter, and withUnknownFields is
        // forwarded as withDefaultValues.
        MonthStatWriter.write(
                writer = jsonWriter,
                value = this,
                customScalarAdapters = customScalarAdapters,
                withDefaultValues = withUnknownFields
            )
    }

    override fun responseFields(): ResponseField {
        return responseFields
    }

    override fun name(): String = nameValue

    companion object {

        private val adapter: Resolver<*> = Adapters.obj(InvestSecurityDataAdapter)

        private val responseFields: ResponseField =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(InvestSecurityQuery2.INSTANCE.operation).build()

        private const val nameValue = "InvestSecurityById"

        /**
         * month_stat is an alias of stat(mode: custom) bounded by the two date variables, and it
         * is requested only when loadMonthStat is true. disclaimer is selected under the aliases
         * disclaimer_brief and disclaimer_legal, and again inside the ETF and Stock inline
         * fragments.
         */
        val document: String = """query InvestSecurityById(${'$'}id: ID!, ${'$'}loadMonthStat: Boolean!, ${'$'}invest_month_stat_date_from: Date, ${'$'}invest_month_stat_date_to: Date) { invest_security(id: ${'$'}id) { __typename ...InvestSecurityDetailFragment ...InvestSecurityMonthStatFragment } }  fragment InvestSecurityDetailFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq disclaimer_brief: disclaimer(mode: brief) disclaimer_legal: disclaimer(mode: legal) } }  fragment InvestSecurityMonthStatFragment on InvestSecurity { id month_stat: stat(mode: custom, date_from: ${'$'}invest_month_stat_date_from, date_to: ${'$'}invest_month_stat_date_to) @include(if: ${'$'}loadMonthStat) { impression } }""".trimIndent()
    }
}
