/*
 * Exposes a "mode" value built through n4.o_2, and the stock value passes InvestSecurityQuery.key
 * to b.
 */
package app.schema

class InvestSecurityStockType {
    companion object {
        val modeArgument = n4.o_2.a_2("mode").a()
        private val investSecurityStockType = n4.u0_2.a_2("InvestSecurityStock").b(listOf(InvestSecurityQuery.key)).a()
    }
}
