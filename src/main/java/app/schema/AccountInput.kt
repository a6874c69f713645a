/*
 * Data holder pairing an account id string with an AccountInputType value.
 */
package app.schema

data class AccountInput(
	val id : String,
	val type : AccountInputType
	 
)
