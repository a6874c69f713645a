/*
 * Maps the currentuser_reject_page mutation response to CurrentUserRejectPageMutation.Data and
 * back, with TypenameMetaAdapter handling the nested result object. Unlike the required fields
 * elsewhere, this one has no fallback, so an absent field simply stays null.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserRejectPageMutation

object RejectPageAdapter : n4.a_2<CurrentUserRejectPageMutation.Data> {
    private val RESPONSE_NAMES = listOf("currentuser_reject_page")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserRejectPageMutation.Data {
        var currentuserRejectPage: CurrentUserRejectPageMutation.CurrentuserRejectPageField? = null
        // Only index 0 is accepted; the loop stops on any other result, and a duplicate field
        // keeps the last value read.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            currentuserRejectPage = n4.b_2.b(n4.b_2.c(TypenameMetaAdapter, true)).a(reader, customScalarAdapters)
        }
        return CurrentUserRejectPageMutation.Data(
            currentuserRejectPage = currentuserRejectPage
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserRejectPageMutation.Data) {
        // The field name is written unconditionally, even when currentuserRejectPage is null.
        writer.p0("currentuser_reject_page")
        n4.b_2.b(n4.b_2.c(TypenameMetaAdapter, true)).b(writer, customScalarAdapters, value.currentuserRejectPage)
    }
}
