/*
 * Builds the u0_2 named "FundItemRange" once, and every getFundItemRange call returns that
 * instance.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class FundItemRangeType {
    companion object {
        fun getFundItemRange(): u0_2 = fundItemRange
        

        private val fundItemRange : u0_2 = u0_2.a_2("FundItemRange")
          .a()
    }
}
