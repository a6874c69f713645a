/*
 * Builds the "BookmarkArticle" object type and declares it as implementing the interface held in
 * BookmarkType2.bookmarkType.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class BookmarkArticleType {
    companion object {
        val type: ObjectType = ObjectType.Builder("BookmarkArticle").interfaces(listOf(BookmarkType2.bookmarkType)).build()
    }
}
