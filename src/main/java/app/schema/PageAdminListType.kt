/*
 * Exposes before and limit o_2 values through getters over private fields, plus a u0_2 named
 * "PageAdminList".
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class PageAdminListType {
	companion object {
		private val beforeArg: o_2 = o_2.a_2("before")
			.a()

		val before: o_2
			get() = beforeArg

		private val limitArg: o_2 = o_2.a_2("limit")
			.a()

		val limit: o_2
			get() = limitArg

		val pageAdminList: u0_2 = u0_2.a_2("PageAdminList")
			.a()
	}
}
