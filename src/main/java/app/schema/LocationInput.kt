/*
 * Carries a location as six optional y0_2 wrapped fields.
 */
package app.schema

import app.coroutine.context.y0_2

/**
 * Each field defaults to y0_2.a_2, so callers can leave out any field.
 */
data class LocationInput(
  val name: y0_2<String?> = y0_2.a_2,
  val latitude: y0_2<Double?> = y0_2.a_2,
  val longitude: y0_2<Double?> = y0_2.a_2,
  val tel: y0_2<String?> = y0_2.a_2,
  val website: y0_2<String?> = y0_2.a_2,
  val categories: y0_2<List<String>?> = y0_2.a_2,
)
