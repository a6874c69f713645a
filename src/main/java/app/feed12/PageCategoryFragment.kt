/*
 * Record of an id, a group and an optional name, usable as a ContextStatus.Key.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class PageCategoryFragment(
    val id: String,
    val group: Int,
    val name: String?,
) : ContextStatus.Key
