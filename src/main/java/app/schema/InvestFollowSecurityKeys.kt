package app.schema

import app.coroutine.context.ObjectType

abstract class InvestFollowSecurityKeys {
    companion object {
        /**
         * Created once with the companion object and shared by every caller.
         */
        val key = ObjectType.Builder("InvestFollowSecurity").build()
    }
}
