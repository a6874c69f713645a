/*
 * Holds a single u0_2 built once from "InvestSecurityAuthorization" in the companion object.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class InvestSecurityAuthorization {
    public companion object {
        public val investSecurityAuthorizationType: u0_2 =
                u0_2.a_2("InvestSecurityAuthorization").a()
    }
}
