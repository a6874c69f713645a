/*
 * Pairs the schema name Float with the Kotlin type kotlin.Double.
 */
package app.schema

import app.coroutine.context.b0_2

abstract class FloatScalarType private constructor() {
  companion object {
    val type: b0_2 = b0_2("Float", "kotlin.Double")
  }
}
