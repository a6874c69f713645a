/*
 * Reads and writes the paged shape of `DiamondTransfersDiamondUsageQuery`: a nullable `before`
 * string plus a required `data` list whose elements are objects handled by `ActivityAdapter`.
 * `resolve` loops over the names of an already-open object and records the two known fields. It
 * then assembles the `Range`. `write` produces the same keys in the order of `responseNames`,
 * using the same element adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataPageAdapter7 : Resolver<DiamondTransfersDiamondUsageQuery.Range> {
    private val responseNames = listOf("before", "data")
    /**
     * Exists to satisfy `Resolver`. Serialisation itself lives in `write`.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Range) {
        write(writer, customScalarAdapters, value as DiamondTransfersDiamondUsageQuery.Range);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersDiamondUsageQuery.Range {
        var before: String? = null
        var data: List<DiamondTransfersDiamondUsageQuery.Data1>? = null
        // The loop ends when `selectName` gives anything other than 0 or 1, which for this reader
        // means the object has no names left. Unknown keys are skipped inside `selectName` rather
        // than here.
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(
                    Adapters.obj(ActivityAdapter)
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Example: `{"before":null}` leaves `data` null, so the `data` argument is taken from
        // `CoroutineFailures(reader, "data")`. `before` is accepted as null.
        return DiamondTransfersDiamondUsageQuery.Range(
            before = before,
            data = data ?: CoroutineFailures(reader, "data")
        )
    }
    /**
     * Writes only names and values, so the caller must already have opened and must later close
     * the object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(
            Adapters.obj(ActivityAdapter)
        ).write(writer, customScalarAdapters, value.data)

    }
}
