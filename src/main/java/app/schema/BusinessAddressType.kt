/*
 * Exposes one companion u0_2 built from the name "BusinessAddress".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class BusinessAddressType {
	companion object {
		val businessAddress: u0_2 = u0_2.a_2("BusinessAddress")
			.a()
	}
}
