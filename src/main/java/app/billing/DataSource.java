/*
 * Declares storage for purchase records keyed by product id: adding and removing ids, listing
 * consumed and pending-consume records, and setting one record of each kind.
 */
package app.billing;

import app.purchase.db.PendingConsumePurchaseData;

import app.purchase.db.ConsumedPurchaseData;

import java.util.List;

public interface DataSource {

  void addKey(String productId);

  void removeKey(String productId);

  List<ConsumedPurchaseData> getKeys();

  List<PendingConsumePurchaseData> getValues();

  void setObserver(PendingConsumePurchaseData purchaseData);

  void setHandler(ConsumedPurchaseData handler);

}
