package app.graphql3

import app.graphql.adapter.DiamondPurchaseSaveAdapter
import app.graphql.adapter.IapOrderInputAdapter
import app.schema.MutationType

class DiamondPurchaseSaveMutation(
  val iap_order: String,
) : n4.r0_2<DiamondPurchaseSaveMutation.Data> {
  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    IapOrderInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * The result is non-null here, unlike the nullable roots of the other mutations, so a null from
   * the server cannot be represented.
   */
  class Data(
    val diamond_purchase_save: DiamondPurchaseSaveItem,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return diamond_purchase_save == other.diamond_purchase_save
    }

    override fun hashCode(): Int = diamond_purchase_save.hashCode()

    override fun toString(): String = "Data(diamond_purchase_save=$diamond_purchase_save)"
  }

  class DiamondPurchaseSaveItem(
    val id: String,
    val quantity: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DiamondPurchaseSaveItem) return false
      return id == other.id && quantity == other.quantity
    }

    /**
     * Quantity is added as-is. For example, id hash 10 and quantity 3 give 313, and large values
     * wrap on Int overflow.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + quantity

    override fun toString(): String = "Diamond_purchase_save(id=$id, quantity=$quantity)"
  }

  override fun toString(): String = "DiamondPurchaseSaveMutation(iap_order=$iap_order)"
  override fun hashCode(): Int = iap_order.hashCode()
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiamondPurchaseSaveMutation) return false
    // Equality and hashing rest on the order id alone.
    return iap_order == other.iap_order
  }

  override fun name(): String = "DiamondPurchaseSave"

  // Operation document
  override fun c(): String = getDocument()

  // Operation id
  override fun b(): String = "4f71e1ba007665d11b99bc330683e65518b634bab8c0ab54a713c8fd52b9a7e1"

  // Response adapter
  override fun a() = adapter

  // Root field
  override fun e() = responseFields

  companion object {
    /**
     * No fragments and no viewer variables. Only `id` and `quantity` come back.
     */
    fun getDocument() = "mutation DiamondPurchaseSave(\$iap_order: ID!) { diamond_purchase_save(iap_order: \$iap_order) { id quantity } }"

    private val adapter = n4.b_2.d(DiamondPurchaseSaveAdapter)

    private val responseFields = n4.r_2.a_2("data", MutationType.type)
      .e(app.graphql2.DiamondPurchaseSaveMutation.INSTANCE.diamondPurchaseSaveMutation)
      .c()
  }
}
