/*
 * Resolver for ArticleSearchItem.Article, which pairs an object's __typename with an
 * articleSearchPostViewFragment read from the same JSON object. resolve reads __typename, rewinds
 * and passes the whole object to SearchItemArticleAdapter. accept goes through writeSimple, which
 * writes __typename and then SearchItemArticleAdapter's fields without nesting.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameSimpleAdapter : Resolver<ArticleSearchItem.Article> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchItem.Article = reader.run {
        var __typename: String? = null
        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(this, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, SearchItemArticleAdapter would start after the fields the loop
        // already consumed.
        rewind()
        val articleSearchPostViewFragment = SearchItemArticleAdapter.resolve(this, customScalarAdapters)

        // A missing __typename reaches CoroutineFailures.fail with "__typename" only after the
        // fragment read has finished.
        ArticleSearchItem.Article(
            __typename = __typename ?: CoroutineFailures.fail(this, RESPONSE_NAMES[0]),
            articleSearchPostViewFragment = articleSearchPostViewFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchItem.Article): Unit = writer.run {
        writeSimple(this, customScalarAdapters, value)
    }

    fun writeSimple(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleSearchItem.Article,
    ) = writer.run {
        name("__typename")
        Adapters.StringAdapter.accept(this, customScalarAdapters, value.__typename)

        SearchItemArticleAdapter.write(this, customScalarAdapters, value.articleSearchPostViewFragment)
    }
}
