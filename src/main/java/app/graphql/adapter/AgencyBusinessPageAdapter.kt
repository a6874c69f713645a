/*
 * Converts CurrentUserAgencyAdminBusinessesQuery.Data, which has three fields, to and from reader
 * and writer form. Reading fills local variables in a loop that picks a branch by name and then
 * builds Data. Writing emits each name followed by its value, using the same adapter chain the
 * read path uses for that field, so keep the two methods in step.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserAgencyAdminBusinessesQuery

object AgencyBusinessPageAdapter : n4.a_2<CurrentUserAgencyAdminBusinessesQuery.Data> {
    /**
     * The order here matches the when branches in a: 0 is currentuser_agency_admins, 1 is business
     * and 2 is page.
     */
    private val RESPONSE_NAMES = listOf("currentuser_agency_admins", "business", "page")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserAgencyAdminBusinessesQuery.Data {
        var currentuser_agency_admins: CurrentUserAgencyAdminBusinessesQuery.CurrentuserAgencyAdmins? = null
        var business: CurrentUserAgencyAdminBusinessesQuery.BusinessWithFragment? = null
        var page: CurrentUserAgencyAdminBusinessesQuery.Page? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> currentuser_agency_admins = n4.b_2.c(RangeAdapter33, false).a(reader, customScalarAdapters)
                1 -> business = n4.b_2.b(n4.b_2.c(TypedObjectWithDataAdapter, true)).a(reader, customScalarAdapters)
                2 -> page = n4.b_2.b(n4.b_2.c(UserIdAdminAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only currentuser_agency_admins falls back to n4.f_2.a when it was never read. business
        // and page, which go through the extra n4.b_2.b layer, are passed into Data as null if
        // they are absent.
        return CurrentUserAgencyAdminBusinessesQuery.Data(
                currentuser_agency_admins = currentuser_agency_admins ?: n4.f_2.a(reader, "currentuser_agency_admins"),
                business = business,
                page = page
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserAgencyAdminBusinessesQuery.Data) {
        writer.p0("currentuser_agency_admins")
        n4.b_2.c(RangeAdapter33, false).b(writer, customScalarAdapters, value.currentuser_agency_admins)
        writer.p0("business")
        n4.b_2.b(n4.b_2.c(TypedObjectWithDataAdapter, true)).b(writer, customScalarAdapters, value.business)
        writer.p0("page")
        n4.b_2.b(n4.b_2.c(UserIdAdminAdapter, false)).b(writer, customScalarAdapters, value.page)
    }
}
