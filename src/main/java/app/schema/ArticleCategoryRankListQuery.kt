package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class ArticleCategoryRankListQuery {
    companion object {
        /**
         * Declared before the key, but the key does not reference these arguments.
         */
        val beforeParam = ArgumentDefinition.Builder("before").build()
        val limitParam = ArgumentDefinition.Builder("limit").build()
        val key = ObjectType.Builder("ArticleCategoryRankList").build()
    }
}
