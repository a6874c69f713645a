/*
 * Holds "VoucherList" built through n4.u0_2, plus "before" and "limit" values built through
 * n4.o_2.
 */
package app.schema

class VoucherListTypes {
    companion object {
        val voucherListType = n4.u0_2.a_2("VoucherList").a()
        val beforeArgument = n4.o_2.a_2("before").a()
        val limitArgument = n4.o_2.a_2("limit").a()
    }
}
