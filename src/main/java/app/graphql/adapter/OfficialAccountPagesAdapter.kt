/*
 * Converts OfficialAccountPagesQuery.Data, whose only field is official_account_pages, to and from
 * the reader and writer types. The field is read and written through RangeAdapter60 wrapped by
 * b_2.d(..., false), and after reading it is checked for null.
 */
package app.graphql.adapter

import app.graphql3.OfficialAccountPagesQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object OfficialAccountPagesAdapter : a_2<OfficialAccountPagesQuery.Data> {
    private val RESPONSE_NAMES = listOf("official_account_pages")

    override fun a(reader: f_2, customScalarAdapters: a0_2): OfficialAccountPagesQuery.Data {
        var officialAccountPages: OfficialAccountPagesQuery.Official_account_pages? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> officialAccountPages = b_2.d(RangeAdapter60, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // official_account_pages is passed to n4.f_2.a only when the loop ended without reader.a1
        // ever returning 0.
        officialAccountPages ?: n4.f_2.a(reader, "official_account_pages")

        return OfficialAccountPagesQuery.Data(officialAccountPages)
    }

    /**
     * Writes the response name official_account_pages, not the Kotlin property name, ahead of the
     * value.
     */
    override fun b(writer: h_2, customScalarAdapters: a0_2, value: OfficialAccountPagesQuery.Data) {
        writer.p0("official_account_pages")
        b_2.d(RangeAdapter60, false).b(writer, customScalarAdapters, value.official_account_pages)
    }
}
