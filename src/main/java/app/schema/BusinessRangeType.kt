/*
 * Builds the u0_2 named "BusinessRange" once, and every getBusinessRange call returns that
 * instance.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class BusinessRangeType {
    companion object {
        fun getBusinessRange(): u0_2 = businessRange
        

        private val businessRange : u0_2 = u0_2.a_2("BusinessRange")
          .a()
    }
}
