/*
 * Holds one companion value, created once from the name "ArticleCategoryRankRange".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ArticleCategoryRankRangeType {
    companion object {
        val type = u0_2.a_2("ArticleCategoryRankRange").a()
    }
}
