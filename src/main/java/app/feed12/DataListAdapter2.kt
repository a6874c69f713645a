/*
 * Converts the paging block of an article fragment between JSON and ArticleFragment.Range1. Its
 * one field is a required list of Data1 items, and each item is read and written through
 * TypedWrapperAdapter7, wrapped as a list of buffered objects.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataListAdapter2 : Resolver<ArticleFragment.Range1> {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.Range1 {
        // Stays null until a "data" key is met, so a missing key ends in CoroutineFailures.fail
        // rather than an empty list.
        var data: List<ArticleFragment.Data1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = Adapters.list(Adapters.obj(TypedWrapperAdapter7, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleFragment.Range1(data = data ?: CoroutineFailures.fail(reader, "data"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.Range1) {
        writer.name("data")
        Adapters.list(Adapters.obj(TypedWrapperAdapter7, true)).accept(writer, customScalarAdapters, value.data)
    }
}
