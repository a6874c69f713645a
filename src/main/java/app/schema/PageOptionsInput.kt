package app.schema

import app.coroutine.context.y0_2

/**
 * Both fields (the pinned article id and the monetize-ad flag) have defaults, so PageOptionsInput() with no arguments is valid.
 */
data class PageOptionsInput(
  val article_pinned: y0_2<String?> = y0_2.a_2,
  val show_monetize_ad: y0_2<Boolean?> = y0_2.a_2
)
