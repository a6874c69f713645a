/*
 * Converts an Asset.Chart to and from JSON holding a single required string, url. resolve reads
 * names until selectName returns anything but 0, then builds the chart. accept passes the work to
 * writeUrl, which writes only the url name and value, so the caller opens and closes the object.
 */
package app.feed12

import app.coroutine.context.Resolver
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UrlAdapter3 : Resolver<Asset.Chart> {
    private val keys: List<String> = listOf("url")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Asset.Chart,
    ) {
        writeUrl(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset.Chart {
        var url: String? = null
        while (true) {
            when (reader.selectName(keys)) {
                0 -> url = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // url is required. fail does not return, which is why url is non-null when Asset.Chart is built.
        if (url == null) CoroutineFailures.fail(reader, "url")
        return Asset.Chart(
            url = url,
        )
    }

    /**
     * Reads value.url without a check, relying on the chart already holding a url, as resolve
     * ensures for every chart it builds.
     */
    fun writeUrl(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset.Chart) {
        writer.name("url")
        StringAdapter.accept(writer, customScalarAdapters, value.url)
    }
}
