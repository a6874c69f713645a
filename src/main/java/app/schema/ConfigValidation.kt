/*
 * Exposes one u0_2 built from "ConfigValidation"; configValidation is a getter returning that same
 * value.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class ConfigValidation {
    public companion object {
        val configValidation get() = configValidationType
        public val configValidationType: u0_2 = u0_2.a_2("ConfigValidation").a()
    }
}
