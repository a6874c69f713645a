/*
 * Holds an id plus an optional name and an optional Calendar verified_time, typed as
 * ContextStatus.ContextStatusKey.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import java.util.Calendar

data class UserOnAccountShortFragment(
  val id: String,
  val name: String?,
  val verified_time: Calendar?
) : ContextStatus.ContextStatusKey
