/*
 * Reads and writes the result object of FundItemDeleteMutation, which carries a single required
 * string id. resolve scans keys until selectName no longer matches id and then requires it; accept
 * forwards to writeId.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.FundItemDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdAdapter : Resolver<FundItemDeleteMutation.FundItemDeleteResult> {
    /**
     * There is only one name here, so 0 is the only index that counts as a match.
     */
    private val fieldNames = AbstractQueueBase.name("id")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemDeleteMutation.FundItemDeleteResult) {
        writeId(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItemDeleteMutation.FundItemDeleteResult {
        var id: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // If a second id key appears, it overwrites the first.
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // An id that is missing, or JSON null, goes to reader.fail("id").
        return FundItemDeleteMutation.FundItemDeleteResult(id = id ?: reader.fail("id"))
    }

    fun writeId(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemDeleteMutation.FundItemDeleteResult) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
