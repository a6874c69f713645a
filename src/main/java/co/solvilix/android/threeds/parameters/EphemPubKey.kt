/*
 * Carries four strings for a key, compared and copied by value.
 */
package co.solvilix.android.threeds.parameters

data class EphemPubKey(
    val kty: String,
    val crv: String,
    val x: String,
    val y: String
)
