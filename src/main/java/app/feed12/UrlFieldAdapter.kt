/*
 * Maps the share object of TopicFragment, whose only field is a nullable url, between JSON and
 * TopicFragment.Share.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object UrlFieldAdapter : Resolver<TopicFragment.Share> {
    private val responseNames = listOf("url")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): TopicFragment.Share {
        var url: String? = null

        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An absent url leaves url null, and the constructor takes it as is, with no failure
        // raised.
        return TopicFragment.Share(
                url = url
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: TopicFragment.Share
    ) {
        // The url key is always written, even when value.url is null; the null is handed to
        // NullableStringAdapter.
        writer.name("url")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
    }
}
