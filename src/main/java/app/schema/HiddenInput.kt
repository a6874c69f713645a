package app.schema

import app.coroutine.context.y0_2

/**
 * The options a comment is saved with (the schema's CommentLorveToInput): whether it is hidden.
 */
data class HiddenInput(
  val hidden: y0_2<Boolean?> = y0_2.a_2,
)
