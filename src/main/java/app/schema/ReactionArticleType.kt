/*
 * Defines the ReactionArticle object type and exposes its companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class ReactionArticleType {
    companion object {
        @JvmField val companion = this
        val reactionArticleType: ObjectType = ObjectType.Builder("ReactionArticle").build()
    }
}
