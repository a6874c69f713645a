/*
 * Keeps shared values for "ArticleCategoryList": a limit argument built with o_2 and a type built
 * with u0_2, each finished by calling a().
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class ArticleCategoryListVariables {
    companion object {
        @JvmField val INSTANCE = this
        val limitArgument = o_2.a_2("limit")
            .a()
        val type = u0_2.a_2("ArticleCategoryList")
            .a()
    }
}
