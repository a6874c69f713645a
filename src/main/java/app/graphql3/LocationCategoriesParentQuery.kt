/*
 * Describes a GraphQL query with no variables that fetches the top-level location categories,
 * those with a null parent, up to 200 per range. Each item carries id, name and slug through
 * LocationCategoryFragment. A resolver built from LocationCategoriesAdapter reads the response,
 * and the response field reuses the selections of LocationCategoriesQuery. Because the class holds
 * no state, equality and hashing depend only on its class.
 */
package app.graphql3

import app.feed12.LocationCategoryFragment
import app.graphql.adapter.LocationCategoriesAdapter
import app.graphql2.LocationCategoriesQuery
import app.schema.QueryType

class LocationCategoriesParentQuery : n4.a1_2<LocationCategoriesParentQuery.Data> {
    override fun name(): String = "LocationCategoriesParent"

    override fun b(): String = "ab3a35b02ab5674de9cd4cb8c118ab49b91965219aa49d469efc12f0ae92107f"

    override fun c(): String = query

    override fun a(): n4.a_2<Data> = resolver

    /**
     * Writes nothing, since the query declares no variables.
     */
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean,
    ) = Unit

    override fun e() = responseField

    /**
     * Any two instances compare equal, and null never does, because the class has no fields to
     * compare.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return other::class == LocationCategoriesParentQuery::class
    }

    /**
     * Derived from the class alone, so it agrees with equals for every instance.
     */
    override fun hashCode(): Int = LocationCategoriesParentQuery::class.hashCode()

    companion object {
        private val resolver: n4.a_2<Data> = n4.b_2.d(LocationCategoriesAdapter, false, 1, null)

        private val responseField: n4.r_2 = n4.r_2.a_2("data", QueryType.type)
            .e(LocationCategoriesQuery.INSTANCE.selections)
            .c()

        // The null parent and the limit of 200 are fixed literals, so changing them means editing
        // this string. The fragment definition follows the operation in the same text.
        val query: String
            get() = "query LocationCategoriesParent { location_categories(parent: null) { range(limit: 200) { before data { __typename ...LocationCategoryFragment } } } }  fragment LocationCategoryFragment on LocationCategory { id name slug }"
    }

    /**
     * __typename is kept beside the fragment fields for each item in the range.
     */
    data class Data1(
        val __typename: String,
        val locationCategoryFragment: LocationCategoryFragment,
    )

    /**
     * before is nullable and data may be an empty list.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>,
    )

    data class Location_categories(val range: Range)

    data class Data(val location_categories: Location_categories) : n4.a1_2.a_2
}
