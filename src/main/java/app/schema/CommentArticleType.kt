/*
 * Defines the CommentArticle object type along with argument definitions named as_user, as_page
 * and action, each built from its name alone.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class CommentArticleType {
    companion object {
        /**
         * This is a getter rather than a stored copy, so it returns commentArticleType even though
         * that property is declared further down.
         */
        val type get() = commentArticleType
        @JvmField val companion = this
        val asUserArg: ArgumentDefinition = ArgumentDefinition.Builder("as_user").build()
        val asPageArg: ArgumentDefinition = ArgumentDefinition.Builder("as_page").build()
        val actionArg: ArgumentDefinition = ArgumentDefinition.Builder("action").build()
        val asPageArg2: ArgumentDefinition = ArgumentDefinition.Builder("as_page").build()
        val asUserArg2: ArgumentDefinition = ArgumentDefinition.Builder("as_user").build()
        val commentArticleType: ObjectType = ObjectType.Builder("CommentArticle").build()
    }
}
