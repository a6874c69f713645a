package app.purchase.db

/**
 * IAP Purchase Token to be pending process
 */
public class PendingConsumePurchaseData(
  public val purchaseToken: String,
  public val iap: String
)
