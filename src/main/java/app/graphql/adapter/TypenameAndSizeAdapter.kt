package app.graphql.adapter

import app.feed12.SecurityFragmentAdapter2
import app.graphql3.SearchLocationPoiQuery

/**
 * A root location is its __typename plus the location short fragment's fields, all in one object.
 */
object TypenameAndSizeAdapter : n4.a_2<SearchLocationPoiQuery.Location1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchLocationPoiQuery.Location1 {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment fields are read from it too.
        reader.m()
        // Runs only after the rewind, so the fragment sees the object from its first field.
        val locationShortFragment = SecurityFragmentAdapter2.a(reader, customScalarAdapters)

        return SearchLocationPoiQuery.Location1(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                locationShortFragment = locationShortFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchLocationPoiQuery.Location1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename in the same object, and reading them back relies
        // on the rewind in a().
        SecurityFragmentAdapter2.b(writer, customScalarAdapters, value.locationShortFragment)
    }
}
