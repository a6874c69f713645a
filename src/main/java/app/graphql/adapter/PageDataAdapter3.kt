/*
 * Reads and writes the before and data fields of BusinessAdminInvitationQuery.Range, where data is
 * a list whose items go through TypenameFragmentAdapterD.
 */
package app.graphql.adapter

import app.graphql3.BusinessAdminInvitationQuery

object PageDataAdapter3: n4.a_2<BusinessAdminInvitationQuery.Range> {
    
    private val RESPONSE_NAMES = listOf("before", "data")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): BusinessAdminInvitationQuery.Range {
        
        var before: String? = null
        var data: List<BusinessAdminInvitationQuery.Datum>? = null
        
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // before is read with n4.b_2.i and is never checked, so it may be null in the
                // Range.
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> data = n4.b_2.a(n4.b_2.c(TypenameFragmentAdapterD, true))
                    .a(reader, customScalarAdapters)
                else -> {
                    // Only data is passed to n4.f_2.a when missing, so a response holding just
                    // before still reaches this check with data null.
                    if (data == null) n4.f_2.a(reader, "data")
                    return BusinessAdminInvitationQuery.Range(before, data)
                }
            }
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessAdminInvitationQuery.Range) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameFragmentAdapterD, true))
            .b(writer, customScalarAdapters, value.data)
    }
}
