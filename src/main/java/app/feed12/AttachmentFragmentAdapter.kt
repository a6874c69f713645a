/*
 * Decodes and encodes ArticleBlocksFragment.Invest, a __typename plus two fragments that are read
 * from the same JSON object. resolve first scans only for __typename, then rewinds twice so
 * InvestAdapter and FinancialsAdapter each read the object from its start. accept writes
 * __typename and lets both fragment adapters write their fields into that same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentFragmentAdapter : Resolver<ArticleBlocksFragment.Invest> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleBlocksFragment.Invest {
        var __typename: String? = null
        // The loop stops at the first index that selectName gives outside TYPENAME_FIELDS.
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The typename scan moved the reader forward, so without this rewind InvestAdapter would
        // miss the fields that came before the stop point.
        reader.rewind()
        val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)
        reader.rewind()
        val investFinancialsFragment = FinancialsAdapter.resolve(reader, customScalarAdapters)
        // The __typename check runs after both fragments, so a failure inside a fragment surfaces
        // first.
        if (__typename == null) CoroutineFailures.fail(reader, "__typename")
        return ArticleBlocksFragment.Invest(__typename, articleInvestShortFragment, investFinancialsFragment)
    }

    /**
     * No object start or end is written here, so the caller must already have opened the object
     * that receives these fields.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.Invest) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        InvestAdapter.accept(writer, customScalarAdapters, value.articleInvestShortFragment)
        FinancialsAdapter.accept(writer, customScalarAdapters, value.investFinancialsFragment)
    }
}
