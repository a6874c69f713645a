/*
 * Keeps shared values for "DiamondTransferList": the before and limit arguments, built with o_2,
 * and a type built with u0_2, each finished by a().
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class DiamondTransferListVariables {
    companion object {
        val beforeArgument = o_2.a_2("before")
            .a()
        val limitArgument = o_2.a_2("limit")
            .a()
        val type = u0_2.a_2("DiamondTransferList")
            .a()
    }
}
