/*
 * Decodes Invest2 by reading __typename, rewinding, and passing the whole object to InvestAdapter,
 * so the same JSON object is scanned twice. Writing emits __typename and then lets InvestAdapter
 * append its fields to the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object OtherArticleAttachmentFragmentAdapter : Adapter<Invest2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Invest2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        var articleInvestShortFragment: ArticleInvestShortFragment? = null
        // The loop above leaves the reader at the end of the object, where InvestAdapter would
        // find none of its fields, so the rewind returns it to the start.
        reader.rewind()
        articleInvestShortFragment = InvestAdapter.fromJson(reader, customScalarAdapters)

        // Both __typename and InvestAdapter's own required fields must be present; a missing one
        // makes missingField throw and the whole value fails.
        return Invest2(
            __typename = __typename ?: missingField(reader, "__typename"),
            articleInvestShortFragment = articleInvestShortFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Invest2) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, this.__typename)
            // InvestAdapter writes its pairs straight into the current object, with no wrapping
            // name.
            InvestAdapter.toJson(writer, customScalarAdapters, articleInvestShortFragment)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
