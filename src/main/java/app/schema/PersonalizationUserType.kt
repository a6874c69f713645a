/*
 * Holds one shared value, built once from the name "PersonalizationUser" through n4.u0_2.
 */
package app.schema

class PersonalizationUserType {
    companion object {
        val type = n4.u0_2.a_2("PersonalizationUser").a()
    }
}
