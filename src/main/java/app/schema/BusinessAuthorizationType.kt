/*
 * Holds one shared value, built once from the name "BusinessAuthorization" through n4.u0_2.
 */
package app.schema

class BusinessAuthorizationType {
    companion object {
        val type = n4.u0_2.a_2("BusinessAuthorization").a()
    }
}
