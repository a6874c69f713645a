/*
 * Builds a single u0_2 named "DiamondDeadOwnerTransaction" when the companion initializes.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class DiamondDeadOwnerTransactionType {
    companion object {
        /**
         * This getter and getDiamondDeadOwnerTransaction read the same private value, so both give
         * the identical instance.
         */
        val type get() = diamondDeadOwnerTransaction
        fun getDiamondDeadOwnerTransaction(): u0_2 = diamondDeadOwnerTransaction
        

        private val diamondDeadOwnerTransaction : u0_2 = u0_2.a_2("DiamondDeadOwnerTransaction")
          .a()
    }
}
