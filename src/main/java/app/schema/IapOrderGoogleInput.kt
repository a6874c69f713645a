/*
 * Holds two required strings, a token and a sku.
 */
package app.schema

data class IapOrderGoogleInput(
	val token: String,
	val sku: String
)
