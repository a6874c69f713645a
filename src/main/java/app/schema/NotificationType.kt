/*
 * Keeps one shared type value, built by o0_2 rather than u0_2, from "Notification".
 */
package app.schema

import app.coroutine.context.o0_2

abstract class NotificationType {
    companion object {
        val type = o0_2.a_2("Notification")
            .a()
    }
}
