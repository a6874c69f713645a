package app.purchase.db

/**
 * An in-app product whose purchase has been consumed; the row's key is the product id.
 */
public class ConsumedPurchaseData(
  public val iap: String
)
