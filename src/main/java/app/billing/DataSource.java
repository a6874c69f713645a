package app.billing;

import app.purchase.db.PendingConsumePurchaseData;

import app.purchase.db.PurchaseEntity;

import java.util.List;

/**
 * Keys are product ids, and the lists are returned untyped.
 */
public interface DataSource {

  void addKey(String productId);

  void removeKey(String productId);

  List getKeys();

  List getValues();

  void setObserver(PendingConsumePurchaseData purchaseData);

  void setHandler(PurchaseEntity handler);

}
