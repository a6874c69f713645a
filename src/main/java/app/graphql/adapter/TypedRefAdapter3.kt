/*
 * Maps the Ref of TypedRef to and from JSON. It keeps the __typename string alongside an
 * ArticleStatsFragment that PostAdapter builds from the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleStatsFragment
import app.feed12.PostAdapter
import app.graphql3.TypedRef.Ref
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefAdapter3: Resolver<Ref> {
    private val responseNames: List<String> = AbstractQueueBase.e("__typename")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ref {
        var typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    // Rewinding puts the reader back at the object's first field, so PostAdapter
                    // can parse all of it, including the __typename read above.
                    reader.rewind()
                    val articleStatsFragment: ArticleStatsFragment = PostAdapter.resolve(reader, customScalarAdapters)
                    // The Ref parameter is named typename, but the JSON key read and reported here
                    // is __typename.
                    return Ref(
                            typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                            articleStatsFragment = articleStatsFragment
                    )
                }
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ref) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // PostAdapter appends the fragment's fields to the same object, after __typename.
        PostAdapter.write(writer, customScalarAdapters, value.articleStatsFragment)
    }
}
