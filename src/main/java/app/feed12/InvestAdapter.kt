/*
 * Reads and writes ArticleInvestShortFragment in two passes over the same JSON object. The first
 * pass picks out __typename, invest_sentiment and the nested invest_security object. The reader is
 * then rewound so that FinancialsAdapter can read its own fields from the start of that object.
 * Writing mirrors this: the financials fields are appended to the same object after the three
 * named ones.
 */
package app.feed12

import app.adapter2.InvestSecurityArticleSentimentAdapter
import app.schema.InvestSecurityArticleSentiment
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

internal object InvestAdapter: Adapter<ArticleInvestShortFragment> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleInvestShortFragment {
        var typename: String? = null
        var investSentiment: InvestSecurityArticleSentiment? = null
        var investSecurity: ArticleInvestShortFragment.InvestSecurity? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> investSentiment = InvestSecurityArticleSentimentAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) reads invest_security as a nested object in buffered form, which lets
                // InvestSecurityAdapter10 rewind inside it.
                2 -> investSecurity = InvestSecurityAdapter10.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The name loop leaves the reader past the fields it consumed, so FinancialsAdapter needs
        // the rewind to see the object from its start.
        reader.rewind()
        val investFinancialsFragment = FinancialsAdapter.fromJson(reader, customScalarAdapters)

        // All three selected fields are required, while investFinancialsFragment comes straight
        // from the second pass.
        return ArticleInvestShortFragment(
            typename = typename ?: missingField(reader, "__typename"),
            investSentiment = investSentiment ?: missingField(reader, "invest_sentiment"),
            investSecurity = investSecurity ?: missingField(reader, "invest_security"),
            investFinancialsFragment = investFinancialsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleInvestShortFragment) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, typename)
            writer.name("invest_sentiment")
            InvestSecurityArticleSentimentAdapter.toJson(writer, customScalarAdapters, investSentiment)
            writer.name("invest_security")
            InvestSecurityAdapter10.obj(true).toJson(writer, customScalarAdapters, investSecurity)
            // No name is written first, so the fragment's fields go directly into the current
            // object.
            FinancialsAdapter.toJson(writer, customScalarAdapters, investFinancialsFragment)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "invest_sentiment",
        "invest_security"
    )
}
