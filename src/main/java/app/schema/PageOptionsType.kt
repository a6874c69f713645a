/*
 * Keeps one shared u0_2 value built from the name "PageOptions" on the companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PageOptionsType {
  companion object PageOptionsTypeCompanion {
      @JvmField val Companion = this
      @JvmField val companion = this
    public val type: u0_2 = u0_2.a_2("PageOptions").a()

  }
}
