/*
 * Keeps one shared u0_2 value built from the name "GeoPoint" on the companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class GeoPointType {
  companion object GeoPointTypeCompanion {
      @JvmField val Companion = this
      @JvmField val companion = this
    public val type: u0_2 = u0_2.a_2("GeoPoint").a()

  }
}
