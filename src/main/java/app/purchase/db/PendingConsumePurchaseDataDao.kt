package app.purchase.db

/**
 * The purchases still to be consumed, keyed by purchase token, as PendingConsumePurchaseDao_Impl runs it.
 */
interface PendingConsumePurchaseDataDao {
  fun insert(purchaseData: PendingConsumePurchaseData)

  fun getAll(): List<PendingConsumePurchaseData>

  fun deleteByToken(purchaseToken: String)
}
