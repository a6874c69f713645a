/*
 * Reads and writes one article object. resolve first collects __typename, then lets PostAdapter4
 * read the same object again for the preview fragment. accept writes __typename and then lets
 * PostAdapter4 write the fragment's fields into that same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads a FeedItemFragments.Article, the PopularTopPick child's article: a __typename plus the article preview
 * fragment, both from one JSON object.
 */
object FeedItemFragmentsArticleAdapter : Resolver<FeedItemFragments.Article> {
    /**
     * Only __typename is matched by name here; the object's other fields are left to PostAdapter4.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragments.Article {
        var __typename: String? = null
        // Any selectName result other than 0 ends the scan.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // rewind so the fragment adapter reads the object from the start
        reader.rewind()
        val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
        // This check runs only after PostAdapter4 has read the object, so a missing __typename is
        // reported after the fragment read.
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }
        return FeedItemFragments.Article(
            __typename = __typename,
            articlePreviewFragment = articlePreviewFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragments.Article) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
    }
}
