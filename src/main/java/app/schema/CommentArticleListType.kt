/*
 * Defines the "CommentArticleList" object type and its four paging arguments at, after, before and
 * limit, each built once in the companion. The companion is also exposed to Java as the static
 * field companion.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class CommentArticleListType {
    companion object {
        @JvmField val companion = this
        val at: ArgumentDefinition = ArgumentDefinition.Builder("at").build()
        val after: ArgumentDefinition = ArgumentDefinition.Builder("after").build()
        val before: ArgumentDefinition = ArgumentDefinition.Builder("before").build()
        val limit: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()
        val type: ObjectType = ObjectType.Builder("CommentArticleList").build()
    }
}
