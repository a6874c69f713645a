package app.feed12

import app.coroutine.context.ContextStatus

/**
 * Holds a required id and name plus an optional icon string.
 */
data class QuestionMenuFragment(
  val id: String,
  val name: String,
  val icon: String?
): ContextStatus.Key
