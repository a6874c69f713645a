package app.schema

import app.coroutine.context.y0_2

/**
 * Both flags have defaults, so PageOptionsInput() with no arguments is valid.
 */
data class PageOptionsInput(
  val article_pinned: y0_2<Boolean?> = y0_2.a_2,
  val show_monetize_ad: y0_2<Boolean?> = y0_2.a_2
)
