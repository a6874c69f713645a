/*
 * Builds one u0_2 named "AgencyAdminList" and the o_2 values "before" and "limit" once, when the
 * companion initializes; each getter returns that same instance on every call.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class AgencyAdminListType {
    companion object {
        @JvmField val companion = this
        fun getAgencyAdminList(): u0_2 = agencyAdminList
        

        fun getBefore(): o_2 = before
        

        fun getLimit(): o_2 = limit
        

        private val before: o_2 = o_2.a_2("before")
          .a()

        private val limit: o_2 = o_2.a_2("limit")
          .a()

        private val agencyAdminList : u0_2 = u0_2.a_2("AgencyAdminList")
          .a()
    }
}
