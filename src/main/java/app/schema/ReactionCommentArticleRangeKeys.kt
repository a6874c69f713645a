package app.schema

import app.coroutine.context.ObjectType

abstract class ReactionCommentArticleRangeKeys {
    companion object {
        /**
         * Name-only key, like the other range keys in this package.
         */
        val key = ObjectType.Builder("ReactionCommentArticleRange").build()
    }
}
