/*
 * Reads and writes an ArticleSearchPostViewFragment.Range. Its single required key, data, holds a
 * list of ArticleSearchPostViewFragment.Data elements, each handled by AuthorAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object DataListAdapter10 : Resolver<ArticleSearchPostViewFragment.Range> {
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.name("data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Range) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Range {
        var data: List<ArticleSearchPostViewFragment.Data>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list adapter applies AuthorAdapter to each element; writeData builds the
                // same adapter chain with the same true argument, so reading and writing stay
                // consistent.
                0 -> data = Adapters.list(Adapters.adapterOf(AuthorAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without a data key ends the loop with data still null, and
        // CoroutineFailures.fail is called for data; an empty list is kept as is.
        return ArticleSearchPostViewFragment.Range(
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Range) {
        writer.name("data")
        Adapters.list(Adapters.adapterOf(AuthorAdapter, true)).accept(writer, customScalarAdapters, value.data)
    }
}
