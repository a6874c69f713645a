package app.schema

import app.coroutine.context.ObjectType

abstract class BookmarkRangeKeys {
    companion object {
        /**
         * Unlike BookmarkLocation, this key declares no BookmarkType interface.
         */
        val key = ObjectType.Builder("BookmarkRange").build()
    }
}
