/*
 * Pairs an r_2 with a g0_2.b_2 value in two private fields and defines no members.
 */
package app.data.codec

import app.coroutine.context.g0_2
import app.coroutine.context.r_2

internal class FieldWithVariables(private val field: r_2, private val variables: g0_2.b_2) {
}
