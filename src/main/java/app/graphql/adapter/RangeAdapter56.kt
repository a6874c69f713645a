package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.MeldeTraSubscriptionsQuery
import json.JsonReader
import json.JsonWriter

object RangeAdapter56 : Resolver<MeldeTraSubscriptionsQuery.Range> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionsQuery.Range) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionsQuery.Range {
        var range: MeldeTraSubscriptionsQuery.Range2? = null
        while (true) {
            // The branch index is a position in rangeKeys. A key not in the list ends the loop, so
            // a range key appearing after it is never read.
            when (reader.selectName(rangeKeys)) {
                0 -> range = Adapters.obj(BeforeDataAdapter32).resolve(reader, customScalarAdapters) // range
                else -> break
            }
        }

        // range is required. A missing key fails here instead of building a Range with null.
        if (range == null) {
            CoroutineFailures.fail(reader, "range")
        }

        return MeldeTraSubscriptionsQuery.Range(
            range = range
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionsQuery.Range) {
        writer.name("range")
        Adapters.obj(BeforeDataAdapter32).accept(writer, customScalarAdapters, value.range)
    }

    private val rangeKeys = listOf("range")

}
