/*
 * Reads and writes CurrentUserBusinessesQuery.Range, whose one field is the data list of Business
 * entries handled by TypenameWrapperAdapter5. The list is required, so an absent field is not left
 * null.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserBusinessesQuery

object DataListAdapter6 : n4.a_2<CurrentUserBusinessesQuery.Range> {
    private val RESPONSE_NAMES = listOf("data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserBusinessesQuery.Range {
        var data: List<CurrentUserBusinessesQuery.Business>? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            data = n4.b_2.a(n4.b_2.c(TypenameWrapperAdapter5, true)).a(reader, customScalarAdapters)
        }
        // If no data field was read, the value comes from n4.f_2.a given the reader and the name
        // data.
        return CurrentUserBusinessesQuery.Range(
            data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserBusinessesQuery.Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameWrapperAdapter5, true)).d(writer, customScalarAdapters, value.data)
    }
}
