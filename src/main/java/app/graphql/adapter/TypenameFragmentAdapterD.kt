/*
 * Reads and writes BusinessAdminInvitationQuery.Datum, a `__typename` together with a
 * `businessAdminFragment` that UserAdapter8 handles. The read loop stops at the first index other
 * than 0. reader.m() is then called before UserAdapter8 reads from the same reader, and the writer
 * emits `__typename` before the fragment.
 */
package app.graphql.adapter

import app.feed12.UserAdapter8
import app.graphql3.BusinessAdminInvitationQuery

// Reads and writes BusinessAdminInvitationQuery.Datum: `__typename` plus its fragment.
object TypenameFragmentAdapterD : n4.a_2<BusinessAdminInvitationQuery.Datum> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessAdminInvitationQuery.Datum {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Ok, we have selected `__typename`; rewind and read the fragment
        reader.m()
        // Reading happens in a fixed order: this runs after the loop and reader.m(), and the
        // `__typename` fallback is checked only afterwards.
        val businessAdminFragment = UserAdapter8.a(reader, customScalarAdapters)

        return BusinessAdminInvitationQuery.Datum(
                __typename = __typename ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                businessAdminFragment = businessAdminFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessAdminInvitationQuery.Datum) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // UserAdapter8 writes the fragment's fields into the same output after `__typename`,
        // without a key of its own.
        UserAdapter8.b(writer, customScalarAdapters, value.businessAdminFragment)

    }

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )
}
