/*
 * Converts the item returned by the fund item save mutation: its __typename plus a fragment that
 * FundItemAdapter2 reads from the same object. The first pass only picks out __typename. After
 * rewind() the fragment adapter reads the object from its first field, so the reader must support
 * rewinding. Writing emits __typename, then lets the fragment add its own fields to the same
 * object.
 */
package app.graphql.adapter

import app.feed12.FundItemAdapter2
import app.graphql3.FundItemSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedNodeAdapter4 : Adapter<FundItemSaveMutation.FundItemSaveItem> {
    private val FIELD_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FundItemSaveMutation.FundItemSaveItem {
        var typename: String? = null
        // The label lets the else branch break the while loop directly. The loop ends on the first
        // result from selectName other than index 0.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _fundItemFragment = FundItemAdapter2.fromJson(reader, customScalarAdapters)
        // The fragment has already been parsed by the time the typename is checked. An absent
        // __typename then throws through missingField.
        return FundItemSaveMutation.FundItemSaveItem(
            fundItemFragment = _fundItemFragment,
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FundItemSaveMutation.FundItemSaveItem,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer, customScalarAdapters,
            value.__typename
        )
        FundItemAdapter2.toJson(
            writer, customScalarAdapters,
            value.fundItemFragment
        )
    }
}
