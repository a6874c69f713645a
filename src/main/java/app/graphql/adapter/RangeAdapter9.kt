/*
 * Converts BusinessQuery.FundItems, a wrapper whose one required field "range" holds the fund item
 * range, between JSON and Kotlin. Both resolve and writeValue hand the range object to
 * DataListAdapter5 through Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessQuery
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter9: Resolver<BusinessQuery.FundItems>  {
    private val RESPONSE_NAMES: List<String> = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessQuery.FundItems {
        // Stays null until a "range" key is matched, and remains null if the loop ends without
        // one.
        var range: BusinessQuery.FundItemRange? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> range = Adapters.obj(
                    DataListAdapter5
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing range is passed to CoroutineFailures.fail under the JSON name "range".
        return BusinessQuery.FundItems(
            range = range ?: CoroutineFailures.fail(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessQuery.FundItems) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessQuery.FundItems) {
        writer.name("range")
        Adapters.obj(
            DataListAdapter5
        ).accept(writer, customScalarAdapters, value.range)
    }
}
