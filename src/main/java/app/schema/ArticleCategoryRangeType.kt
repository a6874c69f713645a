package app.schema

import app.coroutine.context.u0_2

abstract class ArticleCategoryRangeType {
    companion object {
        /**
         * Exposes the companion object itself to Java as a static field.
         */
        @JvmField val INSTANCE = this
        val type = u0_2.a_2("ArticleCategoryRange").a()

    }
}
