/*
 * Keeps one shared u0_2 value built from the name "AgencyAdminRange", reached only through the
 * companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class AgencyAdminRangeType {
  companion object AgencyAdminRangeTypeCompanion {
      @JvmField val Companion = this
      @JvmField val companion = this
    public val type: u0_2 = u0_2.a_2("AgencyAdminRange").a()
  }
}
