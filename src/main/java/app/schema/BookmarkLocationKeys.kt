package app.schema

import app.coroutine.context.ObjectType

abstract class BookmarkLocationKeys {
    companion object {
        /**
         * Unlike the other keys here, this type declares BookmarkType's interface.
         */
        val key = ObjectType.Builder("BookmarkLocation").interfaces(listOf(BookmarkType2.bookmarkType)).build()
    }
}
