/*
 * Reads and writes DraftAllQuery.Range: an optional "before" string plus a required "data" list
 * whose elements may be null and are each handled by TypenameValueAdapter2. resolve fills local
 * variables as matching names come up and then builds Range. accept writes both fields back in the
 * fixed order before, data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftAllQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [DraftAllQuery.Range]
 */
object BeforeDataAdapter17 : Resolver<DraftAllQuery.Range> {

    /**
     * Position matters, because selectName yields an index into this list: 0 is "before" and 1 is
     * "data" in the when below.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "before",
        "data",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftAllQuery.Range {
        var before: String? = null
        var data: List<DraftAllQuery.Data1?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypenameValueAdapter2, true))).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A "before" that never appears stays null and is accepted, but a null "data" is replaced
        // by the missingField call.
        return DraftAllQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftAllQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.nullable(Adapters.obj(TypenameValueAdapter2, true))).accept(writer, customScalarAdapters, value.data)
    }
}
