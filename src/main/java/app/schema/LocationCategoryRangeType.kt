/*
 * Builds the u0_2 named "LocationCategoryRange" once, and getLocationCategoryRange returns that
 * same instance each call.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class LocationCategoryRangeType {
    companion object {
        fun getLocationCategoryRange(): u0_2 = locationCategoryRange
        

        private val locationCategoryRange : u0_2 = u0_2.a_2("LocationCategoryRange")
          .a()
    }
}
