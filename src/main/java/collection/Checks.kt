/*
 * Throwing helpers typed Nothing, usable wherever an expression is expected.
 */
package collection

object Checks {
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    fun failState(message: String): Nothing = throw IllegalStateException(message)
}
