/*
 * Reads an invest object by storing its __typename beside a fragment that InvestAdapter parses
 * from the same JSON object, and writes both back through one writer.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameFragmentAdapter14: Adapter<ArticleMonetizedFragment.Invest> {

    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMonetizedFragment.Invest {

        var typename: String? = null

        // The loop records only __typename, and any other result from selectName stops it; the
        // rest of the object is left to InvestAdapter.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind lets InvestAdapter read this same object from its start; otherwise it would
        // see only the fields after __typename.
        reader.rewind()
        // InvestAdapter reads the whole object after the rewind, so the __typename check below
        // runs only after that nested read has finished.
        val articleInvestShortFragment = InvestAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            missingField(reader, "__typename")
        }

        return ArticleMonetizedFragment.Invest(
            __typename = typename,
            articleInvestShortFragment = articleInvestShortFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMonetizedFragment.Invest
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // InvestAdapter writes with the same writer right after __typename, which mirrors the two
        // passes fromJson makes over one object.
        InvestAdapter.toJson(writer, customScalarAdapters, value.articleInvestShortFragment)
    }
}
