/*
 * Converts between PageOnAccountShortFragment and a stream of named fields. a() fills four local
 * slots, picking the slot by the index returned for RESPONSE_NAMES, until it gets an index with no
 * branch, and then builds the fragment. b() emits the same four names in the same order, using the
 * same adapter chains. The name list, the when branches in a() and the p0 calls in b() must stay
 * aligned.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object AccountAdapter2 : n4.a_2<PageOnAccountShortFragment> {
    /**
     * The index of each name here is the when branch that stores it in a(): id is 0, name 1,
     * verified_time 2 and official_account 3.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "verified_time",
        "official_account",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageOnAccountShortFragment {
        var id: String? = null
        var name: String? = null
        var verified_time: Calendar? = null
        var official_account: PageOnAccountShortFragment.OfficialAccount? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = n4.b_2.i.a(reader, customScalarAdapters)
                // verified_time uses the adapter that customScalarAdapters.f gives for
                // DateType.type, wrapped by n4.b_2.b. b() builds the same chain, so both
                // directions handle the Calendar alike.
                2 -> verified_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters) as Calendar?
                3 -> official_account = n4.b_2.b(n4.b_2.d(TypeAdapter, false, 1, null)).a(reader, customScalarAdapters) as PageOnAccountShortFragment.OfficialAccount?
                else -> break
            }
        }
        return PageOnAccountShortFragment(
            id = id ?: n4.f_2.a(reader, "id"),
            name = name,
            verifiedTime = verified_time,
            officialAccount = official_account,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageOnAccountShortFragment) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("name")
        n4.b_2.i.b(writer, customScalarAdapters, value.name)
        writer.p0("verified_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.verifiedTime)
        writer.p0("official_account")
        n4.b_2.b(n4.b_2.d(TypeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.officialAccount)
    }
}
