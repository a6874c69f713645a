/*
 * Holds one companion value, created once from the name "EmailAuthentication".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class EmailAuthenticationType {
    companion object {
        val type = u0_2.a_2("EmailAuthentication").a()
    }
}
