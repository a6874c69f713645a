/*
 * Defines a public mode o_2 and a private u0_2 named "InvestSecurityETF" whose b step takes
 * InvestSecurityQuery.key.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class InvestSecurityEtfType {
	companion object {
		private val modeArg: o_2 = o_2.a_2("mode")
			.a()

		val mode: o_2
			get() = modeArg

		private val investSecurityEtf: u0_2 = u0_2.a_2("InvestSecurityETF")
			.b(listOf(InvestSecurityQuery.key))
			.a()
	}
}
