/*
 * Method-less marker; classifierOf, lowerBoundOf and upperBoundOf each take it.
 */
package app.types.model;

public interface SupertypeMarker extends BaseType {
}
