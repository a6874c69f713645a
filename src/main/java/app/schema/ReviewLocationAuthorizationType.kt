/*
 * Holds one shared value, built once from the name "ReviewLocationAuthorization" through n4.u0_2.
 */
package app.schema

class ReviewLocationAuthorizationType {
    companion object {
        val type = n4.u0_2.a_2("ReviewLocationAuthorization").a()
    }
}
