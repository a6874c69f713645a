/*
 * Converts ArticleContentFragment.Range1, which holds an optional before string and a required
 * data list, between JSON and its Kotlin form. Keys are matched by name, so they may come in
 * either order. Each data element goes through ArticleContentDataAdapter as a buffered object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedListAdapter : Resolver<ArticleContentFragment.Range1> {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Range1 {
        var before: String? = null
        var data: List<ArticleContentFragment.Data1>? = null
        while (true) {
            // selectName gives the key's index in RESPONSE_NAMES: 0 for "before" and 1 for "data".
            // Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // before may be absent or JSON null and stays null either way, with no failure.
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(ArticleContentDataAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleContentFragment.Range1(
                before = before,
                data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Range1) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(ArticleContentDataAdapter, true)).accept(writer, customScalarAdapters, value.data)
    }
}
