/*
 * Shares an o0_2 for "SponsorItem" and exposes the companion as INSTANCE.
 */
package app.schema

import app.coroutine.context.o0_2

abstract class SponsorItemType {
  companion object {
    @JvmField val INSTANCE = this
    val type: o0_2 = o0_2.a_2("SponsorItem").a()
  }
}
