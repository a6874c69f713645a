package app.schema

import app.coroutine.context.ObjectType

/**
 * Abstract, so callers reach the key through the companion, not instances.
 */
abstract class MeldeTraSubscriptionPeriodKeys {
    companion object {
        val key = ObjectType.Builder("MeldeTraSubscriptionPeriod").build()
    }
}
