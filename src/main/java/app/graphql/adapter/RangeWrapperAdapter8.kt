/*
 * Reads and writes the SponsorPurchasesByBusinessQuery Sponsor_purchases, whose only field "range"
 * is handled by PagedDataAdapter2, named by its full package path. Reading collects the field in a
 * loop and builds the result. Writing emits the name and then delegates. Both sides wrap
 * PagedDataAdapter2 with n4.b_2.d, so changing one side means changing the other.
 */
package app.graphql.adapter

import app.graphql3.SponsorPurchasesByBusinessQuery.Range
import app.graphql3.SponsorPurchasesByBusinessQuery.Sponsor_purchases

object RangeWrapperAdapter8 : n4.a_2<Sponsor_purchases> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Sponsor_purchases {
        var range: Range? = null
        // RESPONSE_NAMES has just index 0, so any other result from reader.a1 stops the loop.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            range = n4.b_2.d(app.graphql.adapter.PagedDataAdapter2).a(reader, customScalarAdapters) as Range?
        }

        // A null range is replaced by the n4.f_2.a result for "range", so it never reaches
        // Sponsor_purchases as null.
        return Sponsor_purchases(
                range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Sponsor_purchases) {
        value as Sponsor_purchases
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Sponsor_purchases) {
        writer.p0("range")
        n4.b_2.d(app.graphql.adapter.PagedDataAdapter2).b(writer, customScalarAdapters, value.range)
    }
}
