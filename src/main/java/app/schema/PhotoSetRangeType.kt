/*
 * Builds the u0_2 named "PhotoSetRange" once when the companion initializes.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PhotoSetRangeType {
    companion object {
        fun getPhotoSetRange(): u0_2 = photoSetRange
        /**
         * Reads photoSetRange on each access, giving the same instance as getPhotoSetRange.
         */
        val type get() = photoSetRange
        

        private val photoSetRange : u0_2 = u0_2.a_2("PhotoSetRange")
          .a()
    }
}
