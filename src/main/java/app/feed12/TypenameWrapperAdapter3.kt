/*
 * Decodes QuarantinedArticleFragment.Article as a __typename plus one fragment that
 * InvestFragmentAdapter reads from the same object. resolve scans for __typename, rewinds so the
 * fragment adapter sees the whole object, and checks __typename only after the fragment is read.
 * accept writes __typename followed by the fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter3 : Resolver<QuarantinedArticleFragment.Article> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuarantinedArticleFragment.Article {
        var typename: String? = null

        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this rewind, InvestFragmentAdapter would start where the typename scan stopped
        // and miss earlier fields.
        reader.rewind()
        val notificationArticleInfoFragment = InvestFragmentAdapter.resolve(reader, customScalarAdapters)

        // A fragment failure is reported before a missing __typename, because this check comes
        // after the fragment read.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")

        return QuarantinedArticleFragment.Article(typename, notificationArticleInfoFragment)
    }

    /**
     * The fragment's fields go into the same object as __typename, which the caller opens and
     * closes.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuarantinedArticleFragment.Article) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        InvestFragmentAdapter.accept(writer, customScalarAdapters, value.notificationArticleInfoFragment)
    }
}
