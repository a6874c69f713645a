/*
 * Requires id and format; slots defaults to y0_2.a_2 when omitted.
 */
package app.schema

import app.coroutine.context.y0_2

data class SponsorTargetInput(
  val id: String,
  val format: SponsorFormat,
  val slots: y0_2<Int?> = y0_2.a_2
)
