/*
 * Reads and writes an ArticleStatsFragment.NorroVexArticleOrigin, which pairs a __typename with an
 * ArticleDataAdapter fragment read from the same JSON object. Unlike the Resolver objects, read
 * takes a typename argument from its caller.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter9 {
    private val FIELD_NAMES = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleStatsFragment.NorroVexArticleOrigin {
        // The typename argument is the starting value, and any __typename key the loop meets
        // replaces it.
        var typename: String? = typename
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        // Go back to the start of the object so the fragment adapter reads all of its fields
        reader.rewind()
        val onNorroVexArticle = ArticleDataAdapter.resolve(reader, customScalarAdapters)
        return ArticleStatsFragment.NorroVexArticleOrigin(__typename = typename ?: reader.fail("__typename"), onNorroVexArticle = onNorroVexArticle)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.NorroVexArticleOrigin) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written into the same object right after __typename, not under
        // a nested key.
        ArticleDataAdapter.toJson(writer, customScalarAdapters, value.onNorroVexArticle)
    }
}
