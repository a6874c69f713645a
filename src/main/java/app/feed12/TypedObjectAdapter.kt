/*
 * Builds and serializes FeedItem2.Article, a __typename together with an article preview fragment
 * that PostAdapter4 reads from the same object. resolve scans for __typename, rewinds, lets
 * PostAdapter4.resolve read the object, then checks __typename. write emits __typename and passes
 * the fragment to PostAdapter4.toJson.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads a FeedItem2.Article: a __typename plus the article preview fragment, taken from the same JSON
 * object.
 */
object TypedObjectAdapter : Resolver<FeedItem2.Article> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem2.Article {
        var __typename: String? = null
        // Stops on the first result other than 0; a __typename seen twice keeps its later value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // rewind so the fragment adapter reads the object from the start
        reader.rewind()

        val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)

        // Runs after the fragment read, so PostAdapter4 parses the object even if __typename turns
        // out to be absent.
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }

        return FeedItem2.Article(
            __typename = __typename,
            articlePreviewFragment = articlePreviewFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem2.Article) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes no braces; the fragment's fields follow __typename inside whatever object the caller
     * opened.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem2.Article) {

        (writer.name("__typename"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PostAdapter4.toJson(writer, customScalarAdapters, value.articlePreviewFragment)
    }
}
