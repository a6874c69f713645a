/*
 * Builds the u0_2 named "PageOfficialAccount" once, and every getPageOfficialAccount call returns
 * that instance.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PageOfficialAccountType {
    companion object {
        fun getPageOfficialAccount(): u0_2 = pageOfficialAccount
        

        private val pageOfficialAccount : u0_2 = u0_2.a_2("PageOfficialAccount")
          .a()
    }
}
