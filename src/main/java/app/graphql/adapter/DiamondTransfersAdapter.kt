/*
 * Maps the "diamond_transfers" object of DiamondTransfersDiamondUsageQuery.Data to and from JSON,
 * with RangeAdapter38 inside Adapters.obj doing the nested work on both the read and the write
 * path.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiamondTransfersAdapter : Resolver<DiamondTransfersDiamondUsageQuery.Data> {
    private val RESPONSE_NAMES = listOf("diamond_transfers")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersDiamondUsageQuery.Data {
        var diamondTransfers: DiamondTransfersDiamondUsageQuery.Diamond_transfers? = null
        // Each pass consumes one recognised key and its value. When selectName returns anything
        // other than 0 the loop stops, and a key seen twice keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> diamondTransfers = Adapters.obj(RangeAdapter38).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A key that never appeared is passed to missingField.
        if (diamondTransfers == null) {
            CoroutineFailures.missingField(reader, "diamond_transfers")
        }
        return DiamondTransfersDiamondUsageQuery.Data(diamondTransfers)
    }

    /**
     * The key is written unconditionally.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Data) {
        writer.name("diamond_transfers")
        // Writing uses the same obj(RangeAdapter38) chain as reading, so a change to that nested
        // adapter affects both directions.
        Adapters.obj(RangeAdapter38).accept(writer, customScalarAdapters, value.diamond_transfers)
    }
}
