/*
 * Holds a single u0_2 built from the string "HttpHeader".
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class HttpHeader {
    public companion object {
        public val httpHeader: u0_2 = u0_2.a_2("HttpHeader").a()
    }
}
