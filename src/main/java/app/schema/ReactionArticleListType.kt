/*
 * Defines the "ReactionArticleList" object type with after, before and limit argument definitions
 * for paging, each built once in the companion.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class ReactionArticleListType {
    companion object {
        val after: ArgumentDefinition = ArgumentDefinition.Builder("after").build()
        val before: ArgumentDefinition = ArgumentDefinition.Builder("before").build()
        val limit: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()
        val type: ObjectType = ObjectType.Builder("ReactionArticleList").build()
    }
}
