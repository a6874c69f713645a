/*
 * Builds AccountByAliasQuery.Data from an r4.f_2 reader in a and writes it to an r4.h_2 writer in
 * b. Both directions pass the account value to PageOrUserAdapter, wrapped the same way by the
 * n4.b_2 helpers.
 */
package app.graphql.adapter

import app.graphql3.AccountByAliasQuery

object AccountAdapter : n4.a_2<AccountByAliasQuery.Data> {
  private val RESPONSE_NAMES = listOf("account")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): AccountByAliasQuery.Data {
    // Stays null if index 0 never comes back from reader.a1. Data takes the null account as is,
    // with no n4.f_2.a fallback.
    var account: AccountByAliasQuery.Account2? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> account = n4.b_2.b(n4.b_2.c(PageOrUserAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccountByAliasQuery.Data(account = account)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AccountByAliasQuery.Data) {
    writer.p0("account")
    n4.b_2.b(n4.b_2.c(PageOrUserAdapter, true)).b(writer, customScalarAdapters, value.getAccount())
  }
}
