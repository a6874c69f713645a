/*
 * Converts AgencyPageBusinessFragment to and from an id string and two nested objects. a reads
 * fields by index into locals: business goes through NamedIdAdapter2 and page through
 * UserFragmentAdapter4. It then reports each field that is still null before building the result.
 * write emits id, business and page in the same order and uses the same wrapped adapters.
 */
package app.feed12

object PageAdapter11 : n4.a_2<AgencyPageBusinessFragment> {
    private val RESPONSE_NAMES = listOf("id", "business", "page")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AgencyPageBusinessFragment) {
        write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): AgencyPageBusinessFragment {

        var id: String? = null
        var business: AgencyPageBusinessFragment.Business? = null
        var page: AgencyPageBusinessFragment.Page? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // Both nested adapters are wrapped by n4.b_2.c with false as the second argument.
                // write builds the same wrappers, so reading and writing treat these objects the
                // same way.
                1 -> business = n4.b_2.c(NamedIdAdapter2, false).a(reader, customScalarAdapters)
                2 -> page = n4.b_2.c(UserFragmentAdapter4, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The missing-field checks run in list order, id, then business, then page, and only after
        // the whole scan has finished.
        if(id == null) {
            n4.f_2.a(reader, "id")
        }

        if(business == null) {
            n4.f_2.a(reader, "business")
        }

        if(page == null) {
            n4.f_2.a(reader, "page")
        }

        return AgencyPageBusinessFragment(
            id = id,
            business = business,
            page = page
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AgencyPageBusinessFragment) {

        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("business")
        n4.b_2.c(NamedIdAdapter2, false).b(writer, customScalarAdapters, value.business)

        writer.p0("page")
        n4.b_2.c(UserFragmentAdapter4, false).b(writer, customScalarAdapters, value.page)
    }
}
