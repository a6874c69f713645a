/*
 * Converts the JSON data object of SponsorCpmQuery to and from SponsorCpmQuery.Data, which holds
 * two optional nested objects. RangeBoundsAdapter handles cpmArticle and RangeAdapter66 handles
 * cpmPage. resolve collects whichever keys appear and leaves missing ones null, and write emits
 * both keys in a fixed order, null values included.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorCpmQuery
import r4.JsonReader
import r4.JsonWriter

object CpmPagesAdapter : Resolver<SponsorCpmQuery.Data> {
    /**
     * The index selectName returns is the position in this list, and the when branches below
     * depend on it: 0 is cpmArticle and 1 is cpmPage, so reordering the list swaps the fields.
     */
    private val RESPONSE_NAMES = listOf("cpmArticle", "cpmPage")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorCpmQuery.Data) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorCpmQuery.Data {
        var cpmArticle: SponsorCpmQuery.CpmArticle? = null
        var cpmPage: SponsorCpmQuery.CpmPage? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
        // stops once selectName returns an index other than 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cpmArticle = Adapters.nullable(Adapters.typed(RangeBoundsAdapter, false)).resolve(reader, customScalarAdapters)
                1 -> cpmPage = Adapters.nullable(Adapters.typed(RangeAdapter66, false)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is checked for presence, so an object lacking both yields a Data with both
        // fields null.
        return SponsorCpmQuery.Data(
            cpmArticle = cpmArticle,
            cpmPage = cpmPage
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorCpmQuery.Data) {
        writer.name("cpmArticle")
        Adapters.nullable(Adapters.typed(RangeBoundsAdapter, false)).accept(writer, customScalarAdapters, value.cpmArticle)
        writer.name("cpmPage")
        Adapters.nullable(Adapters.typed(RangeAdapter66, false)).accept(writer, customScalarAdapters, value.cpmPage)
    }
}
