/*
 * Reads and writes ZalveRenSecurityQuery.Data, whose single field is handled under the name
 * search_invest_security by RangeFilterAdapter wrapped in n4.b_2.c with the false flag. The field
 * is required: after the loop, a null value is reported by that name before Data is built.
 */
package app.graphql.adapter

import app.graphql3.ZalveRenSecurityQuery

object ZalveRenSecurityAdapter : n4.a_2<ZalveRenSecurityQuery.Data> {
    private val RESPONSE_NAMES = listOf("search_invest_security")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ZalveRenSecurityQuery.Data {
        // The local's name differs from the response name; only search_invest_security must match
        // between RESPONSE_NAMES, the check and writeFields.
        var zalveRenSecurity: ZalveRenSecurityQuery.ZalveRenSecurityField? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> zalveRenSecurity = n4.b_2.c(RangeFilterAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // reports a missing required field
        if (zalveRenSecurity == null) {
            n4.f_2.a(reader, "search_invest_security")
        }
        return ZalveRenSecurityQuery.Data(zalveRenSecurity)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ZalveRenSecurityQuery.Data) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ZalveRenSecurityQuery.Data) {
        writer.p0("search_invest_security")
        n4.b_2.c(RangeFilterAdapter, false).b(writer, customScalarAdapters, value.search_invest_security)
    }
}
