/*
 * Marker interface that only inherits the PurchaseManager contract and adds no methods.
 */
package app.billing;

public interface ItemListener extends PurchaseManager {

}
