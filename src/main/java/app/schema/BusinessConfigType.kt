/*
 * Holds one shared value, built once from the name "BusinessConfig" through n4.u0_2.
 */
package app.schema

class BusinessConfigType {
    companion object {
        val type = n4.u0_2.a_2("BusinessConfig").a()
    }
}
