/*
 * Reads a sponsored item's article from one JSON object in two passes. The first pass takes its
 * __typename, and after a rewind PostAdapter4 reads the article preview fragment from the same
 * object. accept writes __typename and then lets PostAdapter4 add its fields to the same open
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads a FeedItemFragment.Article1, the sponsored item's article: a __typename plus the article preview
 * fragment, both from one JSON object.
 */
object ArticleAlternateAdapter : Resolver<FeedItemFragment.Article1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragment.Article1 {
        var __typename: String? = null
        loop@ while (true) {
            // Only index 0 is taken here. Any other result ends the loop, and the rest of the
            // object is left for the fragment pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // rewind so the fragment adapter reads the object from the start
        reader.rewind()
        // The fragment is read before the __typename check, so an error raised inside PostAdapter4
        // comes out ahead of a missing __typename.
        val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }
        return FeedItemFragment.Article1(
            __typename = __typename,
            articlePreviewFragment = articlePreviewFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragment.Article1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields sit beside __typename in one
        // object.
        PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
    }
}
