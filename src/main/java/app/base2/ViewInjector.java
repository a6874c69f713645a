/*
 * Puts a PurchaseManager into a DiamondFragment's diamondManager field through one static method.
 */
package app.base2;

import app.billing.PurchaseManager;

public abstract class ViewInjector {

    public static void injectViewState(DiamondFragment fragment, PurchaseManager purchaseManager) {
        fragment.diamondManager = purchaseManager;
    }

}
