/*
 * Reads and writes FundItem.OnFundItemPromptpay as one JSON object holding __typename plus the
 * fields of fundItemPromptpayFragment. fromJson scans the object for __typename, rewinds, and lets
 * IdDefaultAdapter parse the same object from its start. writeFields puts __typename first and
 * then passes the fragment to IdDefaultAdapter.writeValue, all inside one object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FeedStatAdapter : Adapter<FundItem.OnFundItemPromptpay> {

    private val responseNames: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItem.OnFundItemPromptpay) {
        FeedStatAdapter.writeFields(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItem.OnFundItemPromptpay {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FeedStatAdapter.responseNames)) {
                // Index 0 is the only name in responseNames, so any other result from selectName
                // ends the scan.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, IdDefaultAdapter would start after the fields already consumed and
        // miss them.
        reader.rewind()
        val fundItemPromptpayFragment = IdDefaultAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment parse, so an error from IdDefaultAdapter surfaces
        // before a missing __typename does. missingField never returns.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return FundItem.OnFundItemPromptpay(
            __typename = typename,
            fundItemPromptpayFragment = fundItemPromptpayFragment
        )
    }

    /**
     * Writes the `__typename` and the `fundItemPromptpayFragment` fragment to JSON.
     *
     * @param writer the [JsonWriter] to write to.
     * @param customScalarAdapters a [CustomScalarAdapters] instance.
     * @param value the [FundItem.OnFundItemPromptpay] object.
     */
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FundItem.OnFundItemPromptpay
    ) {
        // No beginObject is written here, so the caller must already have an object open.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IdDefaultAdapter.writeValue(writer, customScalarAdapters, value.fundItemPromptpayFragment)
    }
}
