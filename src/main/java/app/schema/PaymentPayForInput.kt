/*
 * Holds one PaymentFor in `for`, backticked because for is a keyword.
 */
package app.schema

@Suppress("UNCHECKED_CAST", "unused")
public data class PaymentPayForInput(
    public val `for`: PaymentFor,
) {
    public override fun toString(): String = "PaymentPayForInput(for=${this.`for`})"
}
