/*
 * Builds ArticlePreviewFragment.Creator from the object's __typename plus a fragment parsed from
 * the same JSON object. resolve scans for __typename, rewinds, and lets ArticleAttachmentAdapter
 * read the whole object again into accountFragment. write puts __typename first and then lets that
 * adapter add its own fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter7 : Resolver<ArticlePreviewFragment.Creator> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Creator {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the fragment adapter would start after the fields the loop has
        // already consumed. This runs before the __typename check, so the fragment is parsed even
        // when __typename turns out to be missing.
        reader.rewind()
        val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)

        if (__typename == null) {
            reader.fail("__typename")
        }

        return ArticlePreviewFragment.Creator(
            __typename = __typename,
            accountFragment = accountFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Creator) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * No object is opened here, so __typename and the fragment's fields both land in the object
     * the caller is writing.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Creator) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        ArticleAttachmentAdapter.accept(writer, customScalarAdapters, value.accountFragment)
    }
}
