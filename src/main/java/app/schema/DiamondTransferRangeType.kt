package app.schema

import app.coroutine.context.u0_2

abstract class DiamondTransferRangeType {
    companion object {
        /**
         * The name passed is this class name without its Type suffix.
         */
        val type = u0_2.a_2("DiamondTransferRange").a()

    }
}
