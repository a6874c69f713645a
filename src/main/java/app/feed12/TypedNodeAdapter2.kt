/*
 * Converts FeedItemFragment.Article, pairing __typename with an article preview fragment that
 * PostAdapter4 parses from the same JSON object. resolve makes two passes over the object: a scan
 * that picks out __typename, then PostAdapter4.resolve after a rewind. write reverses this by
 * naming __typename and letting PostAdapter4.accept emit the fragment.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads an FeedItemFragment.Article: a __typename plus the article preview fragment, both from one JSON object.
 */
object TypedNodeAdapter2 : Resolver<FeedItemFragment.Article> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragment.Article {
        var __typename: String? = null
        // A result other than 0 ends the first pass; if __typename appears more than once, the
        // last value is kept.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // rewind so the fragment adapter reads the object from the start
        reader.rewind()

        val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)

        // Reached after PostAdapter4 has read the object, so a missing __typename is reported only
        // once the fragment is parsed.
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }

        return FeedItemFragment.Article(
            __typename = __typename,
            articlePreviewFragment = articlePreviewFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragment.Article) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragment.Article) {

        (writer.name("__typename"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
    }
}
