/*
 * Reads and writes ArticleSearchPostViewFragment.Invest, which combines the object's __typename
 * with the articleInvestShortFragment fields that InvestAdapter parses from the same JSON object.
 * fromJson scans for __typename, rewinds so InvestAdapter can read the object from its start, and
 * only then checks that __typename was found. toJson writes __typename followed directly by
 * InvestAdapter's output.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedWrapperAdapter4 : Adapter<ArticleSearchPostViewFragment.Invest> {

    /**
     * With a single entry, selectName yields 0 only for __typename, and any other result ends the
     * loop.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Invest {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields again from the start of the object
        reader.rewind()
        // This is called without a type check, so every Invest carries this fragment whatever its
        // __typename.
        val articleInvestShortFragment = InvestAdapter.fromJson(reader, customScalarAdapters)

        // This runs after the fragment parse, so errors inside the fragment surface first.
        // missingField does not return, so __typename is non-null below.
        if (__typename == null) { missingField(reader, "__typename") }
        return ArticleSearchPostViewFragment.Invest(
            __typename = __typename,
            articleInvestShortFragment = articleInvestShortFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Invest) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Invest) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // This calls InvestAdapter.toJson rather than a write method, and its fields land directly
        // in this object next to __typename.
        InvestAdapter.toJson(writer, customScalarAdapters, value.articleInvestShortFragment)
    }
}
