/*
 * Reads and writes the article origin of ArticlePreviewFragment, with the caller passing the
 * already-known typename to readTypedNode. It scans for __typename, rewinds, and lets
 * ArticleWrapperAdapter4 read the same object as the onNorroVexArticle part. Writing emits
 * __typename and then that part's keys.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypedNodeAdapter5 {
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.name("__typename")

    fun readTypedNode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename_: String): ArticlePreviewFragment.NorroVexArticleOrigin {
        // A __typename key found in the object overrides the caller's typename_.
        var typename: String? = typename_
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind returns the reader to the object's first key, since the loop consumed the
        // rest; onNorroVexArticle is read for every typename, with no type check.
        reader.rewind()
        val onNorroVexArticle = ArticleWrapperAdapter4.resolve(reader, customScalarAdapters)
        return ArticlePreviewFragment.NorroVexArticleOrigin(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            onNorroVexArticle = onNorroVexArticle,
        )
    }

    fun writeTypedNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.NorroVexArticleOrigin) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        // No name precedes this call, so ArticleWrapperAdapter4's keys are written into the same
        // object as __typename.
        ArticleWrapperAdapter4.toJson(writer, customScalarAdapters, value.onNorroVexArticle)
    }
}
