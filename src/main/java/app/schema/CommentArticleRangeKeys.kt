package app.schema

import app.coroutine.context.ObjectType

abstract class CommentArticleRangeKeys {
    companion object {
        @JvmField val companion = this
        /**
         * Built once when the companion loads; every caller shares this key.
         */
        val key = ObjectType.Builder("CommentArticleRange").build()
    }
}
