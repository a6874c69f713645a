/*
 * Reads and writes Articles1Count, an object with one required integer field. Unlike the other
 * adapters here, resolve returns from inside the loop at the first index outside COUNT_FIELDS, and
 * fails first if count was never read.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.ArticleAndArticlesCountFragment.Articles1Count

object CountAdapter6 : Resolver<Articles1Count> {
    private val COUNT_FIELDS = listOf("count")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Articles1Count {
        var count: Int? = null

        while (true) {
            when (reader.selectName(COUNT_FIELDS)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    // For example, {"count": 3} yields Articles1Count(3), while an object without
                    // count fails naming "count".
                    if (count == null) CoroutineFailures.fail(reader, "count")
                    return Articles1Count(count)
                }
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles1Count) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
