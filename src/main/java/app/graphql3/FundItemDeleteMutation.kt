/*
 * Describes the GraphQL mutation that deletes a fund item for a given wallet id, and supplies what
 * a client needs to run it. The interface methods return the shared adapter, operation id, name,
 * document text and response field, each held once in the companion object. d passes the writer
 * and this instance to WalletIdVariablesWriter so that walletId is serialized as $walletId.
 * Equality and hashing depend only on walletId, so two instances built for the same wallet compare
 * equal.
 */
package app.graphql3

import app.graphql.adapter.FundItemDeleteAdapter
import app.graphql.adapter.WalletIdVariablesWriter
import app.graphql2.FundItemDeleteMutation as FundItemDeleteMutationSelections
import app.schema.MutationType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

public class FundItemDeleteMutation(public val walletId: String) : r0_2<FundItemDeleteMutation.FundItemDeleteData> {
  override fun a(): a_2<FundItemDeleteData> = FundItemDeleteMutation.adapter

  override fun b(): String = OPERATION_ID

  override fun name(): String = "FundItemDelete"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) {
    // Passing this lets the writer read walletId, and withDefaultValues is forwarded unchanged.
    WalletIdVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = FundItemDeleteMutation.responseField

  override fun toString(): String = "FundItemDeleteMutation(walletId=$walletId)"

  override fun hashCode(): Int {
    var result = walletId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FundItemDeleteMutation) return false

    if (walletId != other.walletId) return false
    return true
  }

  /**
   * This is the parsed response root, and fund_item_delete has no null case here, so the adapter
   * has to produce a FundItemDeleteResult.
   */
  public data class FundItemDeleteData(
    public val fundItemDelete: FundItemDeleteResult,
  ) : n4.r0_2.a_2 {
    override fun toString(): String = "Data(fund_item_delete=$fundItemDelete)"

    override fun hashCode(): Int {
      var result = fundItemDelete.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FundItemDeleteData) return false

      if (fundItemDelete != other.fundItemDelete) return false
      return true
    }
  }

  /**
   * This holds only the id selected under fund_item_delete, which is the whole selection set of
   * the document.
   */
  public data class FundItemDeleteResult(
    public val id: String,
  ) {
    override fun toString(): String = "Fund_item_delete(id=$id)"

    override fun hashCode(): Int {
      var result = id.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FundItemDeleteResult) return false

      if (id != other.id) return false
      return true
    }
  }

  public companion object {
    private val OPERATION_ID: String =
        "326700925e6e99094bcdd7bb373a87706a82db3905c5d247407496e6d3aea058"

    /**
     * $walletId is declared ID! and is sent as the id argument of fund_item_delete, so it is
     * required, matching the non-null walletId property.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation FundItemDelete(\$walletId: ID!) { fund_item_delete(id: \$walletId) { id } }"

    private val adapter: a_2<FundItemDeleteData> = FundItemDeleteAdapter.d()

    /**
     * This is built once when the companion loads, from the data root key, the mutation root type
     * and the selections of the aliased app.graphql2 operation.
     */
    private val responseField: r_2 =
        r_2.a_2("data", MutationType.type)
        .e(FundItemDeleteMutationSelections.INSTANCE.operation)
        .c()
  }
}
