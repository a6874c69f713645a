/*
 * Holds the schema object type "CommentArticleAuthorization", built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class CommentArticleAuthorizationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("CommentArticleAuthorization").build()
    }
}
