/*
 * Converts the article object of the article search query, which holds __typename plus the fields
 * of a search-item fragment. Reading happens in two passes over the same object. The first
 * collects __typename and stops at the first other name. After a rewind, the second gives the
 * whole object to SearchItemArticleAdapter.resolve. Writing emits __typename and then the
 * fragment's fields into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.SearchItemArticleAdapter
import app.graphql3.ArticleSearchPostBrareNixQuery

object OwnerTypenameAdapter : Adapter<ArticleSearchPostBrareNixQuery.Article> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ArticleSearchPostBrareNixQuery.Article {
        var __typename: String? = null
        // The scan breaks as soon as selectName returns anything but 0, leaving the other fields
        // for the fragment pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val articleSearchPostViewFragment = SearchItemArticleAdapter.resolve(reader, customScalarAdapters)
        // Only __typename is checked for presence; an absent __typename raises an error through
        // missingField after the fragment pass has run.
        return ArticleSearchPostBrareNixQuery.Article(
            __typename = __typename ?: missingField(reader, "__typename"),
            articleSearchPostViewFragment = articleSearchPostViewFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleSearchPostBrareNixQuery.Article,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment writer receives the open object, so its fields follow __typename without a
        // wrapper key.
        SearchItemArticleAdapter.write(writer, customScalarAdapters, value.articleSearchPostViewFragment)
    }
}
