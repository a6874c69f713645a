/*
 * Holds one companion value, created once from the name "HideSponsorBillboard".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class HideSponsorBillboardType {
    companion object {
        val type = u0_2.a_2("HideSponsorBillboard").a()
    }
}
