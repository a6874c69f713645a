/*
 * Reads and writes QuestionMenusQuery.QuestionMenusRange, a wrapper around one required "data"
 * list of question menu items. TypenameWrapperAdapter2, wrapped in nonNull, parses each element,
 * and the list adapter applies it to the entries in order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionMenusQuery
import r4.JsonReader
import r4.JsonWriter

object DataListAdapter3: Resolver<QuestionMenusQuery.QuestionMenusRange>  {
    private val RESPONSE_NAMES: List<String> = listOf("data")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionMenusQuery.QuestionMenusRange {
        var data: List<QuestionMenusQuery.QuestionMenuItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements have no nullable wrapper here, unlike the feed list in
                // BeforeDataAdapter6, so the result is a List<QuestionMenuItem> with no null
                // entries.
                0 -> data = Adapters.list(
                    Adapters.nonNull(TypenameWrapperAdapter2, true)
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "data" key routes to CoroutineFailures.fail. An empty list is not null, so it
        // skips the elvis and passes through unchanged.
        return QuestionMenusQuery.QuestionMenusRange(
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenusQuery.QuestionMenusRange) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenusQuery.QuestionMenusRange) {
        writer.name("data")
        Adapters.list(
            Adapters.nonNull(TypenameWrapperAdapter2, true)
        ).write(writer, customScalarAdapters, value.data)
    }
}
