/*
 * Holds the "before" and "limit" argument definitions and the AccountList object type, each built
 * once in the companion.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class AccountListQuery {
    companion object {
        val beforeParam = ArgumentDefinition.Builder("before").build()
        val limitParam = ArgumentDefinition.Builder("limit").build()
        val key = ObjectType.Builder("AccountList").build()
    }
}
