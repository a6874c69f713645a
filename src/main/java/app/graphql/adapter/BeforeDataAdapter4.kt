/*
 * Maps a JSON object holding an optional "before" string and a required "data" list to
 * InboxSubscriptionsQuery.Range and back. resolve walks the two known keys in whatever order they
 * arrive and reads each list element through the ObjectTypenameAdapter-based resolver; write
 * always emits both keys in a fixed order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InboxSubscriptionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter4: Resolver<InboxSubscriptionsQuery.Range> {
    /**
     * Position matters: 0 selects "before" and 1 selects "data" in resolve's when.
     */
    private val FIELD_NAMES = listOf("before", "data")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionsQuery.Range) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionsQuery.Range {
        var before: String? = null
        var data: List<InboxSubscriptionsQuery.Data1>? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // before can stay null, either because the key is absent or because
                // nullableStringAdapter returned null, and Range takes that as is.
                0 -> before = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.typed(app.graphql.adapter.ObjectTypenameAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only data is required: an absent "data" key reaches CoroutineFailures.fail, while an
        // empty list passes the elvis check and is kept.
        return InboxSubscriptionsQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionsQuery.Range) {
        // Both keys are always written, so a null before is still emitted through
        // nullableStringAdapter rather than left out.
        writer.name("before")
        Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.typed(app.graphql.adapter.ObjectTypenameAdapter, true)).accept(writer, customScalarAdapters, value.data)
    }
}
