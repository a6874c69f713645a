/*
 * Keeps one shared type value, built by d1_2 from "Account", UserType.type and PageQuery.key.
 */
package app.schema

import app.coroutine.context.d1_2

abstract class AccountType {
    companion object {
        val type = d1_2("Account", UserType.type, PageQuery.key)
    }
}
