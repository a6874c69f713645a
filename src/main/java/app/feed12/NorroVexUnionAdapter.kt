/*
 * Converts the origin union of ArticleStatsFragment, picking the adapter from __typename on read
 * and from the Kotlin subtype on write.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/**
 * Only "NorroVexArticle" gets TypedFragmentAdapter9. Any other __typename, including
 * unknown ones, goes to NorroVexArticleAdapter.
 */
internal object NorroVexUnionAdapter : Resolver<ArticleStatsFragment.Origin> {
    /**
     * __typename is read before any other field and passed to the branch adapter, which receives
     * it instead of looking for it again.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Origin {
        val __typename: String = reader.readTypename()
        // The comparison is exact, so a differently cased value such as "norroVexArticle" takes
        // the NorroVexArticleAdapter branch.
        return if (__typename == "NorroVexArticle") {
            TypedFragmentAdapter9.read(reader, customScalarAdapters, __typename)
        } else {
            NorroVexArticleAdapter.read(reader, customScalarAdapters, __typename)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Origin) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Each subtype is written by the same adapter that reads its branch, so a parsed origin goes
     * back out through the adapter that built it.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Origin) {
        when (value) {
            is ArticleStatsFragment.NorroVexArticleOrigin -> TypedFragmentAdapter9.write(writer, customScalarAdapters, value)
            is ArticleStatsFragment.OtherOrigin -> NorroVexArticleAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
