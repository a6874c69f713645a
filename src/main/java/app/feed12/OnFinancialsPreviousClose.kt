/*
 * Declares a sealed interface nesting two data classes, each holding a nullable previous_close.
 */
package app.feed12

/** Holds the `OnFinancials...` types. */
sealed interface OnFinancialsPreviousClose : n4.n0_2.a_2 {
	data class OnFinancialsStock(
		val previous_close: Double?
	)

	data class OnFinancialsETF(
		val previous_close: Double?
	)
}
