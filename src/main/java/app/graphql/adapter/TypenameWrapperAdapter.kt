/*
 * Reads and writes ArticleTopicAuthorWatcherQuery's article as a __typename plus an
 * ArticleAuthorFragment taken from the same JSON object. __typename is read in a first pass, the
 * reader is rewound to the object's start, and ArticleAdapter14 reads the fragment from there;
 * toJson writes both into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.feed12.ArticleAdapter14
import app.feed12.ArticleAuthorFragment
import app.graphql3.ArticleTopicAuthorWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter : Adapter<ArticleTopicAuthorWatcherQuery.Article> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTopicAuthorWatcherQuery.Article {
        var __typename: String? = null
        var articleAuthorFragment: ArticleAuthorFragment? = null

        while(true) {
            // Only __typename is collected in this pass; the first result that is not its index
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object again
        reader.rewind()
        articleAuthorFragment = ArticleAdapter14.fromJson(reader, customScalarAdapters)

        // Checked after the fragment read, so a missing __typename surfaces only once
        // ArticleAdapter14 has consumed the object.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return ArticleTopicAuthorWatcherQuery.Article(
            __typename,
            articleAuthorFragment
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ArticleTopicAuthorWatcherQuery.Article) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written for the fragment, so its output follows __typename in the same object.
        ArticleAdapter14.toJson(writer, customScalarAdapters, value.articleAuthorFragment)
    }
}
