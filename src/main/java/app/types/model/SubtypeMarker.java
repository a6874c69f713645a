/*
 * Method-less TypeMarker subtype; TypeSystemContext.subtypeOf returns it from a BoundKind.
 */
package app.types.model;

public interface SubtypeMarker extends TypeMarker {
}
