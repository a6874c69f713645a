/*
 * Builds the o_2 values "before" and "limit" and a u0_2 named "SponsorInvoiceItemList" once, when
 * the companion initializes; each getter returns that same instance on every call.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class SponsorInvoiceItemListType {
    companion object {
        fun getBefore(): o_2 = before
        

        fun getLimit(): o_2 = limit
        

        fun getSponsorInvoiceItemList(): u0_2 = sponsorInvoiceItemList
        

        private val before: o_2 = o_2.a_2("before")
          .a()

        private val limit: o_2 = o_2.a_2("limit")
          .a()

        private val sponsorInvoiceItemList : u0_2 = u0_2.a_2("SponsorInvoiceItemList")
          .a()
    }
}
