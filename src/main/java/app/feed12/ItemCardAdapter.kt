/*
 * Builds FundItemPromptpayFragment2 from one JSON object in up to three passes. The first pass
 * reads the plain fields. The second reads the FragmentTypenameAdapter3 fragment, only when the
 * type matches FundItemCard. The third always reads the FeedStatAdapter fragment. Each later pass
 * first calls reader.rewind() to restart at the object's beginning. write puts the plain fields
 * and each present fragment's fields into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object ItemCardAdapter {
    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): FundItemPromptpayFragment2 {
        // Seeded from the typename the caller passes in; a __typename key in the object overrides
        // it.
        var __typename: String? = typename
        var id: String? = null
        var default: Boolean? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> default = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(__typename != null) {
            "__typename was not found"
        }
        // Stays null unless evaluate, given the false variables and deferred fragment identifiers
        // from customScalarAdapters and a null path, accepts the object's typename as
        // FundItemCard.
        var onFundItemCard: FundItem.OnFundItemCard? = null

        // Fragment fields are read again from the start of the same object.
        if (possibleTypes("FundItemCard").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onFundItemCard =
                FragmentTypenameAdapter3.fromJson(reader, customScalarAdapters)
        }
        // Rewound whether or not the FundItemCard pass ran, so FeedStatAdapter always starts at
        // the object's beginning.
        reader.rewind()
        val onFundItemPromptpay =
            FeedStatAdapter.fromJson(reader, customScalarAdapters)
        return FundItemPromptpayFragment2(
            typename = __typename,
            id = id ?: missingField(reader, "id"),
            default = default ?: missingField(reader, "default"),
            onFundItemCard = onFundItemCard,
            onFundItemPromptpay = onFundItemPromptpay,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FundItemPromptpayFragment2,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("default")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.default)
        // When onFundItemCard is null, nothing is added here, so the output holds only the plain
        // fields plus the FeedStatAdapter fields.
        if (value.onFundItemCard != null) {
            FragmentTypenameAdapter3.toJson(writer, customScalarAdapters, value.onFundItemCard)
        }
        FeedStatAdapter.toJson(writer, customScalarAdapters, value.onFundItemPromptpay)
    }

    private val FIELD_NAMES = listOf("__typename", "id", "default")
}
