/*
 * Builds an o_2 named "limit" and a u0_2 named "PhotoSetList" once; the getters return those same
 * instances.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class PhotoSetListType {
    companion object {
        /**
         * A getter with no backing field reads photoSetList at call time, so being declared above
         * it does not matter.
         */
        val type get() = photoSetList
        fun getLimit(): o_2 = limit
        

        fun getPhotoSetList(): u0_2 = photoSetList
        

        private val limit: o_2 = o_2.a_2("limit")
          .a()

        private val photoSetList : u0_2 = u0_2.a_2("PhotoSetList")
          .a()
    }
}
