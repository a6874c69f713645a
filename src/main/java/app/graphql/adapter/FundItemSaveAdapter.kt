/*
 * Maps the "fund_item_save" mutation result to and from FundItemSaveMutation.Data. The nested item
 * goes through TypedNodeAdapter4, wrapped by Adapters.obj with the true flag. Both directions
 * build that wrapper the same way, so written JSON can be read back by resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FundItemSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FundItemSaveAdapter : Resolver<FundItemSaveMutation.Data> {
    private val RESPONSE_NAMES = listOf("fund_item_save")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItemSaveMutation.Data {
        var fundItemSave: FundItemSaveMutation.FundItemSaveItem? = null
        // read the fields...
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated "fund_item_save" key replaces the earlier item. Any non-zero result
                // from selectName ends the scan.
                0 -> fundItemSave = Adapters.obj(TypedNodeAdapter4, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return FundItemSaveMutation.Data(
                fundItemSave = fundItemSave ?: CoroutineFailures.missingField(reader, "fund_item_save")
        )
    }

    /**
     * Writes only the key and its value; opening and closing the surrounding object is left to the
     * caller.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemSaveMutation.Data) {
        // start json
        writer.name("fund_item_save")
        Adapters.obj(TypedNodeAdapter4, true).accept(writer, customScalarAdapters, value.fundItemSave)
    }

}
