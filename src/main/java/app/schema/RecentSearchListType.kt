/*
 * Exposes a limit o_2 through a getter over private limitArg, plus a "RecentSearchList" u0_2.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class RecentSearchListType {
	companion object {
		private val limitArg: o_2 = o_2.a_2("limit")
			.a()

		val limit: o_2
			get() = limitArg

		val recentSearchList: u0_2 = u0_2.a_2("RecentSearchList")
			.a()
	}
}
