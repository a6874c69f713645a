/*
 * Reads and writes AccountByAliasQuery.OtherAccount as a __typename plus optional User and Page
 * parts. readFragment settles the typename first, then re-reads the object with ObjectIdAdapter or
 * IdAdapter2 for each type that n4.l_2.b accepts. writeFragment writes __typename and then each
 * present part without a key of its own.
 */
package app.graphql.adapter

import app.graphql3.AccountByAliasQuery

object UserOrPageAdapter2 {
    
    private val RESPONSE_NAMES = listOf("__typename")
    
    fun readFragment(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        typename: String
    ): AccountByAliasQuery.OtherAccount {
        
        // The typename argument is only a starting value: a __typename key in the object replaces
        // it, and with no such key the argument is kept.
        var typename: String? = typename
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        var onUser: AccountByAliasQuery.OnUser? = null
        var onPage: AccountByAliasQuery.OnPage? = null
    
        if (typename == null) throw IllegalStateException("__typename was not found")
        
        // Each matching inline fragment re-reads the same object from the start
        if (n4.l_2.b(n4.l_2.e("User"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.m()
            onUser = ObjectIdAdapter.a(reader, customScalarAdapters)
        }
        
        // The Page check is separate from the User check, so both parts can be set in one
        // OtherAccount, each from its own re-read.
        if (n4.l_2.b(n4.l_2.e("Page"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.m()
            onPage = IdAdapter2.a(reader, customScalarAdapters)
        }
        
        return AccountByAliasQuery.OtherAccount(typename, onUser, onPage)
    }

    fun writeFragment(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AccountByAliasQuery.OtherAccount) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.getTypename())
        
        if (value.getOnUser() != null) {
            ObjectIdAdapter.b(writer, customScalarAdapters, value.getOnUser()!!)
        }
        
        if (value.getOnPage() != null) {
            IdAdapter2.b(writer, customScalarAdapters, value.getOnPage()!!)
        }
    }
}
