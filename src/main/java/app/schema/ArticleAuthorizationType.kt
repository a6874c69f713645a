/*
 * Holds the schema object type "ArticleAuthorization", built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class ArticleAuthorizationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ArticleAuthorization").build()
    }
}
