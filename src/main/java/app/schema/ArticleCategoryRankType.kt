package app.schema

import app.coroutine.context.u0_2

abstract class ArticleCategoryRankType {
    companion object {
        /**
         * Same pattern as ArticleCategoryRangeType; note Rank, not Range, in the name.
         */
        val type = u0_2.a_2("ArticleCategoryRank").a()

    }
}
