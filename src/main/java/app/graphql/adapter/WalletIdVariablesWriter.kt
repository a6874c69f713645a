/*
 * Writes FundItemDeleteMutation's only variable, walletId, under its name through n4.b_2.a. The
 * withDefaults flag is not read.
 */
package app.graphql.adapter

import app.graphql3.FundItemDeleteMutation

internal object WalletIdVariablesWriter {
  fun write(writer: r4.h_2, value: FundItemDeleteMutation, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    writer.p0("walletId")
    n4.b_2.a.b(writer, customScalarAdapters, value.walletId)
  }
}
