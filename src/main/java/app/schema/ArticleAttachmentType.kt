/*
 * Holds one field type named ArticleAttachment, created when the companion object first
 * initializes.
 */
package app.schema

import app.coroutine.context.FieldType

abstract class ArticleAttachmentType {
    companion object {
        @JvmField val companion = this
        val articleAttachmentType: FieldType = FieldType.Builder("ArticleAttachment").build()
    }
}
