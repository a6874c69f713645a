/*
 * Reads and writes the single-field object {"count": n} as TopicShortFragment.Questions, with
 * count required.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter17 : Resolver<TopicShortFragment.Questions> {
    private val FIELD_NAMES: List<String> = listOf(
        "count"
    )

    /**
     * For {"count": 3}, selectName returns 0, count becomes 3 and the next call ends the loop. For
     * {}, count stays null and is reported under "count".
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortFragment.Questions {
        var count: Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        if (count == null) {
            CoroutineFailures.fail(reader, "count")
        }
        return TopicShortFragment.Questions(count)
    }

    /**
     * Writes only the count key, mirroring the one field that resolve reads.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicShortFragment.Questions) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
