/*
 * Converts the Article object of ArticleMultiColumnWatcherQuery, a __typename plus an
 * ArticleMultiColumnFragment, in two passes over one JSON object. A first loop takes __typename,
 * the reader is rewound, and then PostAdapter2 reads the fragment from the start.
 */
package app.graphql.adapter

import app.feed12.ArticleMultiColumnFragment
import app.feed12.PostAdapter2
import app.graphql3.ArticleMultiColumnWatcherQuery
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.Assertions
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object TypedObjectAdapter4 : Adapter<ArticleMultiColumnWatcherQuery.Article> {
	
    private val responseNames = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMultiColumnWatcherQuery.Article {
        var typename: kotlin.String? = null
        var articleMultiColumnFragment: ArticleMultiColumnFragment? = null
        
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	// The fragment reads the same object again from its start
    	reader.rewind()
    	// rewind must come before this call; otherwise PostAdapter2 would start where the first
    	// loop stopped.
    	articleMultiColumnFragment = PostAdapter2.fromJson(reader, customScalarAdapters)
        
        return ArticleMultiColumnWatcherQuery.Article(
            __typename = typename ?: Assertions.missingField(reader, "__typename"),
            articleMultiColumnFragment = articleMultiColumnFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMultiColumnWatcherQuery.Article) {
        Adapters.StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
    	// This call gets the writer itself rather than writer.name(...), so the fragment's fields
    	// sit beside __typename in the same object instead of under a key of their own.
    	PostAdapter2.toJson(writer, customScalarAdapters, value.articleMultiColumnFragment)
    }
}
