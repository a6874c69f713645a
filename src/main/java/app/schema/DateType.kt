/*
 * Holds the Date scalar descriptor, which pairs the name with a Calendar class name.
 */
package app.schema

import app.coroutine.context.ScalarType

public abstract class DateType {
    companion object {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField val INSTANCE = this
        public val type: ScalarType = ScalarType("Date", "java.util.Calendar")
    }
}
