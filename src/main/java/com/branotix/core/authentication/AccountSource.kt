/*
 * Loads a pair of optional strings for an optional account, given its id and author type.
 */
package com.branotix.core.authentication

import com.branotix.core.model.AuthorType

interface AccountSource {

     data class Account(
      val id: String,
      val type: AuthorType
    )
    fun loadAccount(account: Account?): Pair<String?, String?>
}
