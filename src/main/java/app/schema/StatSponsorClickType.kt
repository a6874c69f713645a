/*
 * Exposes one companion u0_2 built from the name "StatSponsorClick".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class StatSponsorClickType {
	companion object {
		val statSponsorClick: u0_2 = u0_2.a_2("StatSponsorClick")
			.a()
	}
}
