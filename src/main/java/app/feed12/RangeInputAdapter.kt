/*
 * Reads and writes the categories object. Its one required field, range, is itself an object,
 * handled by DataListAdapter11 through Adapters.objectAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object RangeInputAdapter : Resolver<ArticleAuthorFragment.Categories> {
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("range")

    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAuthorFragment.Categories {
        var range: ArticleAuthorFragment.Range? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapped adapter reads the whole nested range value before the loop asks
                // selectName for the next name.
                0 -> range = Adapters.objectAdapter(DataListAdapter11).resolve(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // A range that never appeared stays null, and the null goes to CoroutineFailures.fail with
        // the name "range".
        return ArticleAuthorFragment.Categories(range = range ?: CoroutineFailures.fail(reader,
                "range"))
    }

    public override fun accept(writer: JsonWriter, customScalarAdapters:
            CustomScalarAdapters, value: ArticleAuthorFragment.Categories) {
        // Writes only the range name and the nested object, so the enclosing object must already
        // be open in the writer.
        writer.name("range")
        Adapters.objectAdapter(DataListAdapter11).accept(writer, customScalarAdapters, value.range)
    }
}
