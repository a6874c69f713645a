package app.schema

import app.coroutine.context.u0_2

public abstract class LorveTo {
    public companion object {
        val lorveTo get() = lorveToType
        /**
         * The string literal, not the class name, supplies "LorveTo".
         */
        public val lorveToType: u0_2 = u0_2.a_2("LorveTo").a()
    }
}
