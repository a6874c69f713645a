/*
 * Writes the variables of a NotificationDeregisterMutation. token is always written, through
 * n4.b_2.a, and platform goes through TagIdAdapter inside n4.b_2.b and n4.b_2.e.
 */
package app.graphql.adapter

import app.adapter2.TagIdAdapter
import app.graphql3.NotificationDeregisterMutation

object TokenPlatformInputAdapter {
  fun write(writer: r4.h_2, value: NotificationDeregisterMutation, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    with(writer) {
      p0("token")
      n4.b_2.a.b(this, customScalarAdapters, value.token)
      // the platform is only written when it was given
      if (value.platform is n4.y0_2.c_2) {
        p0("platform")
        n4.b_2.e(n4.b_2.b(TagIdAdapter)).d(this, customScalarAdapters, value.platform)
      }
    }
  }
}
