package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps the snake_case JSON keys to camelCase properties of OnInvestSecurityStock.
 */
object StockAdapter : Adapter<OnInvestSecurityStock> {
    /**
     * The when in fromJson keys on these positions: "market_cap" selects 2 and fills marketCap.
     * Adding or moving a name shifts every later index, so the branches must be renumbered with
     * it.
     */
    private val FIELD_NAMES = listOf(
            "market",
            "previous_close",
            "market_cap",
            "price_to_earning",
            "dividend_yield",
            "country",
            "country_hq",
            "disclaimer_brief",
            "disclaimer_legal"
    )

    /**
     * market and country are required. The four numeric fields and the three optional strings may
     * stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnInvestSecurityStock {
        var market: String? = null
        var previousClose: Double? = null
        var marketCap: Double? = null
        var priceToEarning: Double? = null
        var dividendYield: Double? = null
        var country: String? = null
        var countryHq: String? = null
        var disclaimerBrief: String? = null
        var disclaimerLegal: String? = null

        // The loop ends at the first selectName result outside 0..8. A repeated key keeps its last
        // value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> market = StringAdapter.fromJson(reader, customScalarAdapters)
                // The numeric fields are nullable Doubles, so an absent or null value stays null
                // and is not read as 0.0.
                1 -> previousClose = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> marketCap = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceToEarning = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> dividendYield = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> countryHq = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> disclaimerBrief = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> disclaimerLegal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a stock without market or country is rejected instead of built
        // with nulls.
        if (market == null) {
            missingField(reader, "market")
        }
        if (country == null) {
            missingField(reader, "country")
        }
        return OnInvestSecurityStock(
            market = market,
            previousClose = previousClose,
            marketCap = marketCap,
            priceToEarning = priceToEarning,
            dividendYield = dividendYield,
            country = country,
            countryHq = countryHq,
            disclaimerBrief = disclaimerBrief,
            disclaimerLegal = disclaimerLegal
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnInvestSecurityStock) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * All nine names are always written, with explicit nulls for empty optional fields. Names here
     * must stay identical to FIELD_NAMES, or fromJson cannot read back what write produced.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnInvestSecurityStock) {
        writer.name("market")
        StringAdapter.toJson(writer, customScalarAdapters, value.market)
        writer.name("previous_close")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.previousClose)
        writer.name("market_cap")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.marketCap)
        writer.name("price_to_earning")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.priceToEarning)
        writer.name("dividend_yield")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dividendYield)
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("country_hq")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryHq)
        writer.name("disclaimer_brief")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerBrief)
        writer.name("disclaimer_legal")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimerLegal)
    }
}
