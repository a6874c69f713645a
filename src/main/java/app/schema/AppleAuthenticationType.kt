/*
 * Exposes one shared u0_2 value built from the name AppleAuthentication.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class AppleAuthenticationType private constructor() {
  companion object {
    val type: u0_2 = u0_2.a_2("AppleAuthentication")
        .a()
  }
}
