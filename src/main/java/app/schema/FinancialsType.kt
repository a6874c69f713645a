/*
 * Exposes one companion o0_2 built from the name "Financials".
 */
package app.schema

import app.coroutine.context.o0_2

abstract class FinancialsType {
	companion object {
		val financials: o0_2 = o0_2.a_2("Financials")
			.a()
	}
}
