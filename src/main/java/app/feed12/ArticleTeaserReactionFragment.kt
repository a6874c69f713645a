/*
 * Holds an id and a nested Reactions value that carries only an integer count.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class ArticleTeaserReactionFragment(
    val id: String,
    val reactions: Reactions
) : ContextStatus.ContextStatusKey {
    data class Reactions(val count: Int)
}
