/*
 * Reads and writes the stock variant of an invested security. fromJson walks the object with
 * selectName and stores each recognised value in a local variable until selectName yields an index
 * outside 0..8. It then requires market and country and builds Asset.OnInvestSecurityStock. write
 * emits all nine keys in FIELD_NAMES order through the same scalar adapters, so both directions
 * agree on key names and nullability.
 */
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
 * Maps the snake_case JSON keys to camelCase properties of Asset.OnInvestSecurityStock.
 */
object StockAdapter : Adapter<Asset.OnInvestSecurityStock> {
    /**
     * The when in fromJson keys on these positions: "market_cap" selects 2 and fills market_cap.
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset.OnInvestSecurityStock {
        // Every local starts null, so a key absent from the JSON leaves its property null; only
        // market and country are checked after the loop.
        var market: String? = null
        var previous_close: Double? = null
        var market_cap: Double? = null
        var price_to_earning: Double? = null
        var dividend_yield: Double? = null
        var country: String? = null
        var country_hq: String? = null
        var disclaimer_brief: String? = null
        var disclaimer_legal: String? = null

        // Keys may arrive in any order, and a key seen twice keeps its last value. The else branch
        // ends the loop once selectName returns an index that has no branch.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // market and country use the non-null StringAdapter, while the other seven fields
                // use nullable adapters, so a JSON null in those seven is kept as null.
                0 -> market = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> previous_close = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> market_cap = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> price_to_earning = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> dividend_yield = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> country_hq = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> disclaimer_brief = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> disclaimer_legal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so past these two checks market and country are smart-cast to
        // non-null for the constructor. For example, {"market": "X"} without country fails at the
        // second check.
        if (market == null) {
            missingField(reader, "market")
        }
        if (country == null) {
            missingField(reader, "country")
        }
        return Asset.OnInvestSecurityStock(
            market = market,
            previous_close = previous_close,
            market_cap = market_cap,
            price_to_earning = price_to_earning,
            dividend_yield = dividend_yield,
            country = country,
            country_hq = country_hq,
            disclaimer_brief = disclaimer_brief,
            disclaimer_legal = disclaimer_legal
        )
    }

    /**
     * toJson only delegates to write, which callers can also use directly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset.OnInvestSecurityStock) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Every key is written even when its value is null, so a missing market_cap comes out as
     * "market_cap": null; fromJson reads both forms back as null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset.OnInvestSecurityStock) {
        writer.name("market")
        StringAdapter.toJson(writer, customScalarAdapters, value.market)
        writer.name("previous_close")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.previous_close)
        writer.name("market_cap")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.market_cap)
        writer.name("price_to_earning")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_to_earning)
        writer.name("dividend_yield")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dividend_yield)
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("country_hq")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country_hq)
        writer.name("disclaimer_brief")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer_brief)
        writer.name("disclaimer_legal")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer_legal)
    }
}
