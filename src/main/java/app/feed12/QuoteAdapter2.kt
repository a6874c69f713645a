/*
 * Maps InvestSecuritySearchFragment.OnInvestSecurityStock to and from JSON, translating between
 * the snake_case keys is_adr and previous_close and the camelCase properties. fromJson fills four
 * nullable locals in whatever order the keys arrive, then builds the result. toJson always writes
 * all four keys in FIELD_NAMES order.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads the stock-specific fields of an InvestSecurityFragment. Three are required, and previousClose may
 * be null.
 */
object QuoteAdapter2 : Adapter<InvestSecuritySearchFragment.OnInvestSecurityStock> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InvestSecuritySearchFragment.OnInvestSecurityStock {
        // The required locals start null, so a key that was never read stays distinguishable from
        // a present value until the missingField checks.
        var country: String? = null
        var market: String? = null
        var isAdr: Boolean? = null
        var previousClose: Double? = null
        // Each pass stores the value for the index selectName returns. Indices 0 to 3 follow
        // FIELD_NAMES, and any other result leaves the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> country =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> market =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isAdr =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null and an absent previousClose both leave null, without error.
                3 -> previousClose =
                    NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws for the first required field never read, checked in the order
        // country, market, isAdr.
        return InvestSecuritySearchFragment.OnInvestSecurityStock(
            country = country ?: missingField(reader, "country"),
            market = market ?: missingField(reader, "market"),
            isAdr = isAdr ?: missingField(reader, "is_adr"),
            previousClose = previousClose,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InvestSecuritySearchFragment.OnInvestSecurityStock,
    ) {
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("market")
        StringAdapter.toJson(writer, customScalarAdapters, value.market)
        writer.name("is_adr")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdr)
        // The key is always written, so a null previousClose appears as previous_close: null
        // rather than being left out.
        writer.name("previous_close")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.previousClose)
    }

    /**
     * The when branches use these positions: 2 is is_adr and 3 is previous_close.
     */
    private val FIELD_NAMES = listOf("country", "market", "is_adr", "previous_close")
}
