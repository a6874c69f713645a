/*
 * Defines the StatArticleClick object type and exposes its companion as a static Java field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class StatArticleClickType {
    companion object {
        @JvmField val companion = this
        val statArticleClickType: ObjectType = ObjectType.Builder("StatArticleClick").build()
    }
}
