package app.purchase.db

/**
 * The consumed purchases table, as ConsumedPurchaseDao_Impl runs it.
 */
interface ConsumedPurchaseDataDao {
  fun insert(consumedPurchaseData: ConsumedPurchaseData)

  fun getAll(): List<ConsumedPurchaseData>

  fun deleteByIap(iap: String)
}
