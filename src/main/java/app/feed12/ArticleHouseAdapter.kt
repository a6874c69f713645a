package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed.SponsorItem
import json.JsonReader
import json.JsonWriter

/**
 * reads a SponsorItem.Article1, the house ad's article: a __typename plus the monetized article
 * fragment, both from one JSON object (form of TypedNodeAdapter2).
 */
object ArticleHouseAdapter : Resolver<SponsorItem.Article1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorItem.Article1 {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // rewind so the fragment adapter reads the object from the start
        reader.rewind()
        val articleMonetizedFragment = TypedWrapperAdapter5.resolve(reader, customScalarAdapters)
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }
        return SponsorItem.Article1(
            __typename = __typename,
            articleMonetizedFragment = articleMonetizedFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItem.Article1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        TypedWrapperAdapter5.accept(writer, customScalarAdapters, value.articleMonetizedFragment)
    }
}
