/*
 * Builds the u0_2 named "VoucherProperties" once when the companion initializes.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class VoucherPropertiesType {
    companion object {
        /**
         * Reads voucherProperties on each access, so it equals getVoucherProperties.
         */
        val type get() = voucherProperties
        fun getVoucherProperties(): u0_2 = voucherProperties
        

        private val voucherProperties : u0_2 = u0_2.a_2("VoucherProperties")
          .a()
    }
}
