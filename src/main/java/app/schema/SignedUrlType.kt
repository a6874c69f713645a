/*
 * Holds one shared value, built once from the name "SignedUrl" through n4.u0_2.
 */
package app.schema

class SignedUrlType {
    companion object {
        val type = n4.u0_2.a_2("SignedUrl").a()
    }
}
