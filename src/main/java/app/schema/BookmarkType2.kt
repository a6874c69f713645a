/*
 * Holds the Bookmark field type and exposes the companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.FieldType

abstract class BookmarkType2 {
    companion object {
        @JvmField val companion = this
        val bookmarkType: FieldType = FieldType.Builder("Bookmark").build()
    }
}
