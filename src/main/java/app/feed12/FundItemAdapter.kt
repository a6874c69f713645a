/*
 * Turns one JSON object into FundItemCardFragmentData and back. read takes __typename, id and
 * default by name until selectName gives no known index, then rewinds the same reader so
 * FragmentTypenameAdapter3 reads the card fragment. Only when __typename matches FundItemPromptpay
 * does it rewind again for FeedStatAdapter. write puts the scalar fields and both fragments'
 * fields side by side in one object the caller has already opened, so the reader must support
 * rewind.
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

object FundItemAdapter {
    /**
     * The list order gives the indices 0, 1 and 2 that the when in read matches, so reordering it
     * means changing the branches too.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "default")

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): FundItemCardFragmentData {
        var id: String? = null
        var default: Boolean? = null
        // Starts as the caller's typename, so a __typename key in the JSON replaces it.
        var `__typename`: String? = typename
        // Set only in the branch that leaves the loop, which is why it needs no initial value.
        var onFundItemCard: FundItem.OnFundItemCard
        var onFundItemPromptpay: FundItem.OnFundItemPromptpay? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> default = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    if (`__typename` == null) {
                        throw IllegalStateException("__typename was not found")
                    }

                    // The inline fragments read the same object again from its start
                    reader.rewind()
                    onFundItemCard = FragmentTypenameAdapter3.read(reader, customScalarAdapters)

                    // True when __typename is among the FundItemPromptpay possible types, for
                    // example FundItemPromptpay itself, also given the false variables and
                    // deferred fragment ids; otherwise onFundItemPromptpay stays null.
                    if (possibleTypes("FundItemPromptpay").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onFundItemPromptpay = FeedStatAdapter.fromJson(reader, customScalarAdapters)
                    }

                    break@loop
                }
            }
        }

        // missingField throws, so past these checks id and default are both non-null.
        if (id == null) {
            missingField(reader, "id")
        }

        if (default == null) {
            missingField(reader, "default")
        }

        return FundItemCardFragmentData(
            __typename = `__typename`,
            id = id,
            default = default,
            onFundItemCard = onFundItemCard,
            onFundItemPromptpay = onFundItemPromptpay,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FundItemCardFragmentData,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("default")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.default)

        FragmentTypenameAdapter3.accept(writer, customScalarAdapters, value.onFundItemCard)

        // Mirrors read, where this fragment is only present for a matching typename.
        if (value.onFundItemPromptpay != null) {
            FeedStatAdapter.writeFields(writer, customScalarAdapters, value.onFundItemPromptpay)
        }
    }
}
