/*
 * Maps ArticleWatcherFragment.Share, whose only field is a nullable url, to and from JSON. No
 * field is required: resolve returns a Share with url null when the key is absent or null, and
 * write always emits the url key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter7 : Resolver<ArticleWatcherFragment.Share> {
    private val FIELD_NAMES = listOf("url")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.Share) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.Share {
        var url: String? = null
        // The loop continues only while the next selected name is url, and any other result stops
        // reading.
        while (reader.selectName(FIELD_NAMES) == 0) {
            url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        }
        return ArticleWatcherFragment.Share(
                url = url
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.Share) {
        writer.name("url")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
    }
}
