/*
 * Builds the u0_2 named "BillboardArticle" once, and getBillboardArticle returns that same
 * instance on every call.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class BillboardArticleType {
    companion object {
        fun getBillboardArticle(): u0_2 = billboardArticle
        

        private val billboardArticle : u0_2 = u0_2.a_2("BillboardArticle")
          .a()
    }
}
