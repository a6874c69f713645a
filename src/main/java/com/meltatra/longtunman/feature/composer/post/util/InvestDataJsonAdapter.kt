/*
 * Converts InvestData values to and from JSON objects with Moshi. It uses one delegate adapter per
 * property type, each resolved once from the Moshi instance at construction. toJson writes all
 * five keys in a fixed order and passes null fields to the delegates. fromJson reads keys in any
 * order into local variables and builds the object only after the closing brace. Because of that,
 * investId and symbol must be present and non-null, while the other three fields may be absent or
 * null.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvestDataJsonAdapter(moshi: Moshi) : JsonAdapter<InvestData>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson switch on it; reordering this list without renumbering them would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("investId", "sentiment", "symbol",
        "country", "previousClosePrice")

    /**
     * Shared by investId and symbol; the third argument only names the property for Moshi's error
     * reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "investId")

    private val sentimentAdapter: JsonAdapter<BaseComposerViewModel.Sentiment?> =
        moshi.adapter(BaseComposerViewModel.Sentiment::class.java, emptySet(), "sentiment")

    private val countryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "country")

    private val previousClosePriceAdapter: JsonAdapter<PreviousClosePrice?> =
        moshi.adapter(PreviousClosePrice::class.java, emptySet(), "previousClosePrice")

    override fun toJson(writer: JsonWriter, value: InvestData?) {
        if (value == null) {
            // Only a non-null value gets past this point, so every field below is read from value
            // directly.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("investId")
        stringAdapter.toJson(writer, value.investId)
        writer.name("sentiment")
        sentimentAdapter.toJson(writer, value.sentiment)
        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("previousClosePrice")
        previousClosePriceAdapter.toJson(writer, value.previousClosePrice)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): InvestData {
        reader.beginObject()
        var investId: String? = null
        var sentiment: BaseComposerViewModel.Sentiment? = null
        var symbol: String? = null
        var country: String? = null
        var previousClosePrice: PreviousClosePrice? = null
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped along with their value; a repeated known key
            // overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for investId fails here, while a key that is missing
                    // entirely is caught after the loop by missingProperty.
                    investId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("investId", "investId", reader)
                }
                1 -> {
                    sentiment = sentimentAdapter.fromJson(reader)
                }
                2 -> {
                    symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol", reader)
                }
                3 -> {
                    country = countryAdapter.fromJson(reader)
                }
                4 -> {
                    previousClosePrice = previousClosePriceAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example {"investId":"a","symbol":"b"} yields null sentiment, country and
        // previousClosePrice, while leaving out symbol throws.
        return InvestData(
                investId = investId ?: throw Util.missingProperty("investId", "investId", reader),
                sentiment = sentiment,
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                country = country,
                previousClosePrice = previousClosePrice
        )
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("InvestData")
                .append(')').toString()
    }
}
