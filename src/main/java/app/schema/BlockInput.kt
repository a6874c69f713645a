/*
 * Holds twelve block fields, each wrapped in y0_2 and defaulting to y0_2.a_2, so BlockInput() with
 * no arguments is valid and callers set only the fields they need.
 */
package app.schema

import n4.y0_2

data class BlockInput(
  val id: y0_2<String?> = y0_2.a_2,
  val mode: y0_2<BlockInputMode?> = y0_2.a_2,
  val content: y0_2<String?> = y0_2.a_2,
  val photo: y0_2<String?> = y0_2.a_2,
  val photos: y0_2<List<String>?> = y0_2.a_2,
  val uri: y0_2<String?> = y0_2.a_2,
  val url: y0_2<String?> = y0_2.a_2,
  val externalLink: y0_2<String?> = y0_2.a_2,
  val cta: y0_2<CallToAction?> = y0_2.a_2,
  val contents: y0_2<List<String>?> = y0_2.a_2,
  val prefix: y0_2<String?> = y0_2.a_2,
  val speaker: y0_2<String?> = y0_2.a_2
)
