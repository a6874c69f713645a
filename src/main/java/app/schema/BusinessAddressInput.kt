/*
 * Carries four address fields, each a y0_2 wrapping a nullable String.
 */
package app.schema

import app.coroutine.context.y0_2

data class BusinessAddressInput(
	val address: y0_2<String?>,
	val city: y0_2<String?>,
	val postcode: y0_2<String?>,
	val country: y0_2<String?>
)
