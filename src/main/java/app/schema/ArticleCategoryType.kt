/*
 * Builds the "ArticleCategory" object type and exposes the companion itself to Java as the static
 * field INSTANCE.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class ArticleCategoryType {
    companion object {
        @JvmField val INSTANCE = this
        val type: ObjectType = ObjectType.Builder("ArticleCategory").build()
    }
}
