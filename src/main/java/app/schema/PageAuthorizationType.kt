/*
 * Holds one shared value, built once from the name "PageAuthorization" through n4.u0_2.
 */
package app.schema

class PageAuthorizationType {
    companion object {
        val type = n4.u0_2.a_2("PageAuthorization").a()
    }
}
