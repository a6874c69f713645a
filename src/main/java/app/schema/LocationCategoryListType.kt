/*
 * Builds an o_2 named "limit" and a u0_2 named "LocationCategoryList" once, when the companion
 * initializes; each getter returns the same instance on every call.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class LocationCategoryListType {
    companion object {
        fun getLimit(): o_2 = limit
        

        fun getLocationCategoryList(): u0_2 = locationCategoryList
        

        private val limit: o_2 = o_2.a_2("limit")
          .a()

        private val locationCategoryList : u0_2 = u0_2.a_2("LocationCategoryList")
          .a()
    }
}
